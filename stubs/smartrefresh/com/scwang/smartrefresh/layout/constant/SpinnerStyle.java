// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.constant.SpinnerStyle: how a
// header/footer moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves along with the content. */
    Translate
}
