/*
 * A value key combining a Context and an optional overrides object, with equals and hashCode over
 * both so equal pairs find the same cache slot. context must be non-null, because equals, hashCode
 * and toString all call it directly.
 */
package unnamed;

import android.content.Context;

public final class FlagsCacheKey {

  public final Context context;
  public final Provider3 overrides;

  public FlagsCacheKey(Context context, Provider3 overrides) {
    this.context = context;
    this.overrides = overrides;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlagsCacheKey) {
      FlagsCacheKey flagsCacheKey = (FlagsCacheKey) o;
      return this.context.equals(flagsCacheKey.context)
          && (overrides == null ? flagsCacheKey.overrides == null : overrides.equals(flagsCacheKey.overrides));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hash = 1000003 ^ this.context.hashCode();
    // Mixes the two hashes by multiplying with an odd constant and XOR-ing. A null overrides
    // contributes 0, which matches the null-equals-null rule in equals.
    return hash * 1000003 ^ (overrides == null ? 0 : overrides.hashCode());
  }

  @Override
  public String toString() {
    String context = this.context.toString();
    String hermeticFileOverrides = String.valueOf(overrides);
    // The capacity of 45 is the length of the two fixed labels (21 and 24 characters), and the
    // extra 1 is for the closing brace.
    StringBuilder sb = new StringBuilder(context.length() + 45 + hermeticFileOverrides.length() + 1);
    StringUtils.appendAll(sb, "FlagsContext{context=", context, ", hermeticFileOverrides=", hermeticFileOverrides);
    sb.append("}");
    return sb.toString();
  }
}
