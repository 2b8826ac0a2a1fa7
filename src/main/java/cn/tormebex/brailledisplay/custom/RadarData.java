package cn.tormebex.brailledisplay.custom;

import java.util.List;

/**
 * One shape on the radar chart: a value for each axis and the width of its outline.
 */
public class RadarData {

    private List<Float> values;
    private float lineWidth = 2f;
    private int color = 0xFFFFA842;

    public RadarData(List<Float> values) {
        this.values = values;
    }

    public List<Float> getValues() {
        return values;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getColor() {
        return color;
    }
}
