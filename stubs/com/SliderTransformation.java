// Stand-in for the image slider library's page transformations, which are not served.
package com;

public enum SliderTransformation {
    SIMPLETRANSFORMATION
}
