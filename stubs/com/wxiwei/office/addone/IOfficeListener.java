// Stand-in for the office viewer engine's (com.wxiwei.office) document listener.
package com.wxiwei.office.addone;

public interface IOfficeListener {
    void onDrawPageCount(int currentPage, int pageCount, float progress);

    void onFindBackwardFail();

    void onFindForwardFail();
}
