package com.android.unity;

public final class R {
    private R() { }

    public static final class drawable {
        public static final int launcher_mask = 2131099868;
        private drawable() { }
    }

}
