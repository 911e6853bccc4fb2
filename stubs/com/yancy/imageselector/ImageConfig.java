package com.yancy.imageselector;

/**
 * Stand-in for the app's variant of ImageSelector's ImageConfig (no registry serves it): single or
 * multiple selection and the most images a multiple selection returns.
 */
public class ImageConfig {

    final boolean mMutiSelect;
    final int mMaxSize;

    private ImageConfig(Builder pBuilder) {
        mMutiSelect = pBuilder.mMutiSelect;
        mMaxSize = pBuilder.mMutiSelect ? pBuilder.mMaxSize : 1;
    }

    public static class Builder {
        private boolean mMutiSelect;
        private int mMaxSize = 9;

        /**
         * The system picker used by the stand-in offers no cropping, so this changes nothing.
         */
        public Builder crop() {
            return this;
        }

        /**
         * The system picker offers the camera where the device has one, so this changes nothing.
         */
        public Builder showCamera() {
            return this;
        }

        public Builder singleSelect() {
            mMutiSelect = false;
            return this;
        }

        public Builder mutiSelect() {
            mMutiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int pMaxSize) {
            mMaxSize = pMaxSize;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
