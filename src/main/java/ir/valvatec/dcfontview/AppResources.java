/*
 * Groups int resource identifiers by kind in nested holder classes, each with a private
 * constructor so none is instantiated. The DC views read their XML attributes through
 * styleable.DCView.
 */
package ir.valvatec.dcfontview;

public final class AppResources {

    private AppResources() {}

    public static final class attr {
        public static int button_shape = 0x7f0100a0;
        public static int format = 0x7f010210;
        public static int name_json = 0x7f01034e;
        public static int textFont = 0x7f010462;

        private attr() {}
    }
    public static final class color {
        public static int white = 0x7f050313;

        private color() {}
    }
    public static final class id {
        public static int amount_persian = 0x7f08006b;
        public static int circle = 0x7f0800a3;
        public static int normal = 0x7f0802a1;
        public static int normal_number_persian = 0x7f0802a2;
        public static int rectangle = 0x7f0802d4;

        private id() {}
    }
    public static final class string {
        public static int app_name = 0x7f0f0025;

        private string() {}
    }
    public static final class styleable {
        /**
         * Entries follow attr button_shape, format, name_json and textFont in that order, so the
         * DCView_* indexes 0 to 3 pick the matching value from a TypedArray obtained with this
         * array.
         */
        public static int[] DCView = { 0x7f0100a0, 0x7f010210, 0x7f01034e, 0x7f010462
        };
        public static int DCView_button_shape = 0;
        public static int DCView_format = 1;
        public static int DCView_name_json = 2;
        public static int DCView_textFont = 3;

        private styleable() {}
    }
}
