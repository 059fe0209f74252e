/*
 * Fills a static int array once, when the class loads, so that the ordinal of each WorkoutActivity
 * constant listed maps to a fixed number from 1 to 26 in listing order. After that the array is
 * only read through its public field, and ordinals not listed keep the default 0.
 */
package app.ui.compose;

import com.ixtevel.android.model.WorkoutActivity;

// Ordinal-to-branch table used by switches over WorkoutActivity.
public abstract class WorkoutActivityMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized from values().length so that every ordinal of the enum present at runtime has a
      // slot, including constants not listed below.
      int[] mapping = new int[WorkoutActivity.values().length];
      // Each assignment has its own try block, so if a named constant is missing from the enum at
      // runtime the NoSuchFieldError is swallowed and only that entry is skipped; the rest of the
      // table still fills and class initialization does not fail.
      try {
         // The stored numbers follow this listing and not the ordinals: if RUNNING_OUTDOOR has
         // ordinal 0, mapping[0] becomes 1, and if it had ordinal 5, mapping[5] would become 1.
         mapping[WorkoutActivity.RUNNING_OUTDOOR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.RUNNING_INDOOR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.OUTDOOR_WALK.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.HIKING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.OUTDOOR_CYCLE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.INDOOR_CYCLE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.CORE_TRAINING.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.SQUAT.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.STRENGTH_TRAINING.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.CROSS_TRAINING.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.POOL_SWIMMING.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.OPEN_SWIMMING.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.SURFING.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.SNOWBOARDING.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.SKIING_DOWNHILL.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.YOGA.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.MEDITATION.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.JUMP_ROPE.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.STAIRS.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.BASKETBALL.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.SOCCER.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.TENNIS.ordinal()] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.BOXING.ordinal()] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.DANCE.ordinal()] = 24;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.FISHING.ordinal()] = 25;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WorkoutActivity.DISC_SPORTS.ordinal()] = 26;
      } catch (NoSuchFieldError e) {}
      // Assigned only after all entries are written, and class initialization finishes before
      // other code can read the field.
      $EnumSwitchMapping$0 = mapping;
   }
}
