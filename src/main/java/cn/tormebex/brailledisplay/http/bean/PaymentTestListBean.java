/*
 * Holds one entry of a test list: name, braille name, id, a taken flag, the last score and a
 * count, with package-private fields and plain accessors. last_score and test_count start at 0 and
 * has_tested at false, so last_score alone does not show whether a score was ever recorded.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class PaymentTestListBean implements Serializable{

    boolean has_tested;
    String test_name;
    int last_score;
    int test_id;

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
    String test_braille_name;


    public int getLast_score() {
        return last_score;
    }

    public void setLast_score(int last_score) {
        this.last_score = last_score;
    }


    /**
     * Named isHas_tested because the is prefix is added to the field name exactly as written.
     */
    public boolean isHas_tested() {
        return has_tested;
    }

    public void setHas_tested(boolean has_tested) {
        this.has_tested = has_tested;
    }


    public String getTest_braille_name() {
        return test_braille_name;
    }

    public void setTest_braille_name(String test_braille_name) {
        this.test_braille_name = test_braille_name;
    }


    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

}
