/*
 * STAND-IN for AAChartCore (cn.com.agree.weiget.AAChartCoreLib), an outside chart library no registry
 * serves: only the members this app calls, written from its callers. A plain renderer: it draws the
 * series as simple columns over the categories on a Canvas.
 */
package cn.com.agree.weiget.AAChartCoreLib;

public final class AAOptionsModel {

    private AAOptionsModel() {
    }

    /** How wide the plot area is at least (0: the view's width) and where a wider one starts. */
    public static class AAScrollablePlotArea {
        public int minWidth;
        public float scrollPositionX;

        public AAScrollablePlotArea minWidth(int minWidth) {
            this.minWidth = minWidth;
            return this;
        }

        public AAScrollablePlotArea scrollPositionX(float scrollPositionX) {
            this.scrollPositionX = scrollPositionX;
            return this;
        }
    }
}
