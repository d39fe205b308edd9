/*
 * An immutable holder for attribution windows, limits and on/off flags for direct, indirect and
 * unattributed attribution, each a nullable boxed value. The mask constructor nulls the selected
 * arguments before delegating. The no-argument constructor uses the mask constructor with every
 * bit set, so all seven fields end up null.
 */
package unnamed;

public final class AttributionSettings {
   /**
    * Every field may be null, for instance after the no-argument constructor, so callers unboxing
    * a getter's result must check for null first.
    */
   private final Integer indirectNotificationAttributionWindow;
   private final Integer notificationLimit;
   private final Integer indirectIAMAttributionWindow;
   private final Integer iamLimit;
   private final Boolean isDirectEnabled;
   private final Boolean isIndirectEnabled;
   private final Boolean isUnattributedEnabled;

   public final Integer getIamLimit() {
      return this.iamLimit;
   }

   public final Integer getIndirectIAMAttributionWindow() {
      return this.indirectIAMAttributionWindow;
   }

   public final Integer getIndirectNotificationAttributionWindow() {
      return this.indirectNotificationAttributionWindow;
   }

   public final Integer getNotificationLimit() {
      return this.notificationLimit;
   }

   public final Boolean isDirectEnabled() {
      return this.isDirectEnabled;
   }

   public final Boolean isIndirectEnabled() {
      return this.isIndirectEnabled;
   }

   public final Boolean isUnattributedEnabled() {
      return this.isUnattributedEnabled;
   }

   public AttributionSettings(Integer indirectNotificationAttributionWindow, Integer notificationLimit, Integer indirectIAMAttributionWindow, Integer iamLimit, Boolean isDirectEnabled, Boolean isIndirectEnabled, Boolean isUnattributedEnabled) {
      this.indirectNotificationAttributionWindow = indirectNotificationAttributionWindow;
      this.notificationLimit = notificationLimit;
      this.indirectIAMAttributionWindow = indirectIAMAttributionWindow;
      this.iamLimit = iamLimit;
      this.isDirectEnabled = isDirectEnabled;
      this.isIndirectEnabled = isIndirectEnabled;
      this.isUnattributedEnabled = isUnattributedEnabled;
   }

   // Each set bit in mask replaces the matching argument with null
   public AttributionSettings(Integer indirectNotificationAttributionWindow, Integer notificationLimit, Integer indirectIAMAttributionWindow, Integer iamLimit, Boolean isDirectEnabled, Boolean isIndirectEnabled, Boolean isUnattributedEnabled, int mask, DefaultArgsMarker marker) {
      // Bits follow parameter order, from 1 for the notification window to 64 for the unattributed
      // flag. For example, mask 10 (8+2) nulls notificationLimit and iamLimit and keeps the other
      // five arguments.
      this((mask & 1) != 0 ? null : indirectNotificationAttributionWindow,
         (mask & 2) != 0 ? null : notificationLimit,
         (mask & 4) != 0 ? null : indirectIAMAttributionWindow,
         (mask & 8) != 0 ? null : iamLimit,
         (mask & 16) != 0 ? null : isDirectEnabled,
         (mask & 32) != 0 ? null : isIndirectEnabled,
         (mask & 64) != 0 ? null : isUnattributedEnabled);
   }

   public AttributionSettings() {
      // 127 sets all seven low bits, so every argument becomes null whatever was passed.
      this(null, null, null, null, null, null, null, 127, null);
   }
}
