/*
 * Holds one test question with up to five choice texts (A to E), the marked right choice, an
 * analysis text and an int question type, and its accessors copy values in and out unchanged.
 * Fields are package-private, so other classes in this package can read or write them without the
 * accessors. It is Serializable with no declared serialVersionUID, so the runtime derives one from
 * the class shape and any field change alters it.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class PaymentTestDetailBean implements Serializable{

    String choice_A;
    String choice_B;
    String choice_C;

    /**
     * choice_E is declared further down; Java lets methods use instance fields declared later in
     * the class body.
     */
    public String getChoice_E() {
        return choice_E;
    }

    public void setChoice_E(String choice_E) {
        this.choice_E = choice_E;
    }

    String choice_D;
    String choice_E;
    /**
     * Kept as a string, with no check that it names one of the choice fields.
     */
    String right_choice;
    String analysis;
    /**
     * Defaults to 0 when never set.
     */
    int question_type;

    public String getChoice_D() {
        return choice_D;
    }

    public void setChoice_D(String choice_D) {
        this.choice_D = choice_D;
    }

    public String getChoice_C() {
        return choice_C;
    }

    public void setChoice_C(String choice_C) {
        this.choice_C = choice_C;
    }

    public String getChoice_B() {
        return choice_B;
    }

    public void setChoice_B(String choice_B) {
        this.choice_B = choice_B;
    }

    public String getChoice_A() {
        return choice_A;
    }

    public void setChoice_A(String choice_A) {
        this.choice_A = choice_A;
    }

    public String getRight_choice() {
        return right_choice;
    }

    public void setRight_choice(String right_choice) {
        this.right_choice = right_choice;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    String question;

}
