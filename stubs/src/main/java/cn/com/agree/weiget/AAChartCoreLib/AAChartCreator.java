/*
 * STAND-IN for AAChartCore (cn.com.agree.weiget.AAChartCoreLib), an outside chart library no registry
 * serves: only the members this app calls, written from its callers. A plain renderer: it draws the
 * series as simple columns over the categories on a Canvas.
 */
package cn.com.agree.weiget.AAChartCoreLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.agree.weiget.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;

public final class AAChartCreator {

    private AAChartCreator() {
    }

    /** What to draw: the categories along the x axis and one series of values per colour. */
    public static class AAChartModel {
        public String chartType;
        public String title;
        public String subtitle;
        public float borderRadius;
        public String backgroundColor;
        public String[] colorsTheme;
        public String yAxisTitle;
        public String tooltipValueSuffix;
        public AAScrollablePlotArea scrollablePlotArea;
        public String[] categories;
        public boolean dataLabelsEnabled;
        public float yAxisGridLineWidth;
        public AASeriesElement[] series;

        public AAChartModel chartType(String chartType) {
            this.chartType = chartType;
            return this;
        }

        public AAChartModel title(String title) {
            this.title = title;
            return this;
        }

        public AAChartModel subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public AAChartModel borderRadius(float borderRadius) {
            this.borderRadius = borderRadius;
            return this;
        }

        public AAChartModel backgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public AAChartModel colorsTheme(String[] colorsTheme) {
            this.colorsTheme = colorsTheme;
            return this;
        }

        public AAChartModel yAxisTitle(String yAxisTitle) {
            this.yAxisTitle = yAxisTitle;
            return this;
        }

        public AAChartModel tooltipValueSuffix(String tooltipValueSuffix) {
            this.tooltipValueSuffix = tooltipValueSuffix;
            return this;
        }

        public AAChartModel scrollablePlotArea(AAScrollablePlotArea scrollablePlotArea) {
            this.scrollablePlotArea = scrollablePlotArea;
            return this;
        }

        public AAChartModel categories(String[] categories) {
            this.categories = categories;
            return this;
        }

        public AAChartModel dataLabelsEnabled(boolean dataLabelsEnabled) {
            this.dataLabelsEnabled = dataLabelsEnabled;
            return this;
        }

        public AAChartModel yAxisGridLineWidth(float yAxisGridLineWidth) {
            this.yAxisGridLineWidth = yAxisGridLineWidth;
            return this;
        }

        public AAChartModel series(AASeriesElement[] series) {
            this.series = series;
            return this;
        }
    }

    /** One named series: a value per category. */
    public static class AASeriesElement {
        public String name;
        public Float[] data;

        public AASeriesElement name(String name) {
            this.name = name;
            return this;
        }

        public AASeriesElement data(Float[] data) {
            this.data = data;
            return this;
        }
    }

    /**
     * Draws the model's series as grouped columns (one group per category, one column per series
     * in the theme's colours) with the category names below; the largest value takes 90% of the height.
     */
    public static class AAChartView extends View {
        private AAChartModel chartModel;
        private boolean clearBackgroundColor;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public AAChartView(Context context) {
            super(context);
        }

        public AAChartView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** True: the chart leaves the background clear instead of filling the model's colour. */
        public void setIsClearBackgroundColor(boolean clearBackgroundColor) {
            this.clearBackgroundColor = clearBackgroundColor;
            invalidate();
        }

        public void aa_drawChartWithChartModel(AAChartModel chartModel) {
            this.chartModel = chartModel;
            invalidate();
        }

        /** The model last drawn. */
        public AAChartModel getChartModel() {
            return chartModel;
        }

        /**
         * Draws every model as plain grouped columns on a Canvas and ignores chartType, title,
         * subtitle, yAxisTitle, tooltipValueSuffix, dataLabelsEnabled, borderRadius,
         * yAxisGridLineWidth and scrollablePlotArea; AAChartCore's AAChartView is a WebView that
         * renders the chart with Highcharts and follows those options.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (chartModel == null) {
                return;
            }
            if (!clearBackgroundColor && chartModel.backgroundColor != null) {
                canvas.drawColor(Color.parseColor(chartModel.backgroundColor));
            }
            String[] categories = chartModel.categories == null ? new String[0] : chartModel.categories;
            AASeriesElement[] series = chartModel.series == null ? new AASeriesElement[0] : chartModel.series;
            if (categories.length == 0 || series.length == 0) {
                return;
            }
            float max = 0f;
            for (AASeriesElement element : series) {
                for (Float value : element.data) {
                    max = Math.max(max, value == null ? 0f : value);
                }
            }
            float textSize = 10 * getResources().getDisplayMetrics().scaledDensity;
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float plotBottom = getHeight() - textSize * 1.5f;
            float groupWidth = (float) getWidth() / categories.length;
            float columnWidth = groupWidth * 0.8f / series.length;
            // Every label takes at least its own width, so a crowded axis shows every n-th one.
            int labelStep = (int) Math.ceil(paint.measureText(categories[0]) * 1.2f / groupWidth);
            for (int i = 0; i < categories.length; i++) {
                float groupLeft = i * groupWidth + groupWidth * 0.1f;
                for (int s = 0; s < series.length; s++) {
                    Float value = i < series[s].data.length ? series[s].data[i] : null;
                    float height = max > 0 && value != null ? value / max * plotBottom * 0.9f : 0f;
                    String[] colors = chartModel.colorsTheme;
                    paint.setColor(colors == null || colors.length == 0 ? Color.GRAY : Color.parseColor(colors[s % colors.length]));
                    float left = groupLeft + s * columnWidth;
                    canvas.drawRect(new RectF(left, plotBottom - height, left + columnWidth, plotBottom), paint);
                }
                if (i % Math.max(1, labelStep) == 0) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(categories[i], i * groupWidth + groupWidth / 2, getHeight() - textSize * 0.3f, paint);
                }
            }
        }
    }
}
