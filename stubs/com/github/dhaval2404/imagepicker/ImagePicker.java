// Stand-in of the unserved image picker library: only the members the app calls. It asks the device's own
// picker for an image; the result intent carries the picked file's path or an error.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_FILE_PATH = "extra.file_path";
    public static final String EXTRA_ERROR = "extra.error";

    public static final Companion Companion = new Companion();

    public static class Companion {
        public Builder with(Fragment fragment) {
            return new Builder(fragment);
        }

        public String getFilePath(Intent data) {
            return data != null ? data.getStringExtra(EXTRA_FILE_PATH) : null;
        }

        public String getError(Intent data) {
            String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
            return error != null ? error : "Unknown Error!";
        }
    }

    public static class Builder {
        private final Fragment fragment;
        private boolean crop;
        private int maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /**
         * Unlike the library, which opens its own picker screen that crops, compresses and
         * resizes, this stub sends a plain ACTION_GET_CONTENT for images, and the crop, size and
         * dimension settings travel only as extras.
         */
        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra("extra.crop", crop).putExtra("extra.max_size_kb", maxSizeKb)
                    .putExtra("extra.max_width", maxWidth).putExtra("extra.max_height", maxHeight);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
