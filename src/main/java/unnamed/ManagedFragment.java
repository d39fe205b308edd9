package unnamed;

import android.content.Intent;

/** A fragment that takes activity and permission results routed by its host. */
public interface ManagedFragment {
    void dispatchActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
