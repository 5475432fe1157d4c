/*
 * Stand-in for the com.lzy image picker library (not served by any registry): the crop box shapes.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
