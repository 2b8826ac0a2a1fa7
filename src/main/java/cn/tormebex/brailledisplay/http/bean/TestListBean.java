/*
 * Holds one test list entry: id, name, count, last score and a taken flag, with package-private
 * fields and plain accessors. It matches the payment test list holder but has no braille name
 * field.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class TestListBean implements Serializable{

    boolean has_tested;
    /**
     * Defaults to 0, so it alone does not show whether a score was ever recorded; has_tested is
     * the separate flag.
     */
    int last_score;

    public int getTest_count() {
        return test_count;
    }

    public void setTest_count(int test_count) {
        this.test_count = test_count;
    }

    public int getTest_id() {
        return test_id;
    }

    public void setTest_id(int test_id) {
        this.test_id = test_id;
    }

    int test_count;
    int test_id;

    public int getLast_score() {
        return last_score;
    }

    public void setLast_score(int last_score) {
        this.last_score = last_score;
    }


    public boolean isHas_tested() {
        return has_tested;
    }

    public void setHas_tested(boolean has_tested) {
        this.has_tested = has_tested;
    }


    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    String test_name;

}
