/*
 * Pairs the name of a translation type with the hint text for its input; the constructor sets
 * both, and the setters can change either afterwards.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * One translation type of the braille translation page.
 */
public class TransTypeItemBean {

    private String inputType;
    private String inputHint;

    /**
     * Takes both values as given, with no null or empty check.
     */
    public TransTypeItemBean(String inputType, String inputHint) {
        this.inputType = inputType;
        this.inputHint = inputHint;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getInputHint() {
        return inputHint;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

}
