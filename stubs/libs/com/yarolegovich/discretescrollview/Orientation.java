// Stand-in for DiscreteScrollView's Orientation (com.yarolegovich.discretescrollview), which no
// registry serves: the scroll direction of the list.
package com.yarolegovich.discretescrollview;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
