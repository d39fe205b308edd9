/*
 * One Glide conversion step, taking the decoded Resource and the request Options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/** Turns a decoded resource into the resource type asked for. */
public interface Transcoder {
    Resource passThrough(Resource resource, Options options);
}
