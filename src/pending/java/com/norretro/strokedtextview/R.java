package com.norretro.strokedtextview;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int strokeColor = 0x7f040620;

        public static int strokeThickness = 0x7f040621;

        private attr() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f130050;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] StrokedTextView = {0x7f040620, 0x7f040621};

        public static int StrokedTextView_strokeColor = 0x00000000;

        public static int StrokedTextView_strokeThickness = 0x00000001;

        private styleable() {
        }
    }
}
