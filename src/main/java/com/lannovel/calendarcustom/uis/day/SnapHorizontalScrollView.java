/*
 * Sorts an angle in degrees into one of four directions, each a 90-degree sector centred on an
 * axis: 45 to 135 up, 225 to 315 down, 315 through 0 to 45 right, the rest left.
 */
package com.lannovel.calendarcustom.uis.day;

public class SnapHorizontalScrollView {
    public enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT;

        public static Direction fromAngle(double angle) {
            if (inRange(angle, 45, 135)) {
                return UP;
            } else if (inRange(angle, 0, 45) || inRange(angle, 315, 360)) {
                return RIGHT;
            } else if (inRange(angle, 225, 315)) {
                return DOWN;
            } else {
                return LEFT;
            }

        }

        /**
         * The range includes its start but not its end, so a border angle such as 45 falls in the
         * upper sector (UP), while 360 and negative angles match no range and give LEFT.
         */
        private static boolean inRange(double angle, float init, float end) {
            return (angle >= init) && (angle < end);
        }
    }
}
