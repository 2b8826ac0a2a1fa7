/*
 * Holds one test question: the question text, five choice texts A to E, the right choice and a
 * subjective question text, each with a plain getter and setter. Compared with the payment test
 * detail holder, it has no analysis or question_type and adds subjective_question.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class TestDetailBean implements Serializable{

    /**
     * Fields are package-private, so classes in this package can set them without the setters.
     * Unset fields read as null.
     */
    String choice_A;
    String choice_B;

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

    String choice_C;
    String choice_D;

    public String getRight_choice() {
        return right_choice;
    }

    public void setRight_choice(String right_choice) {
        this.right_choice = right_choice;
    }

    /**
     * Stored as a string with no check that it matches any choice field.
     */
    String right_choice;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    String question;

    String choice_E;
    /**
     * Kept separate from question; nothing here chooses which of the two a caller shows.
     */
    String subjective_question;

    public String getChoice_E() {
        return choice_E;
    }

    public void setChoice_E(String choice_E) {
        this.choice_E = choice_E;
    }

    public String getSubjective_question() {
        return subjective_question;
    }

    public void setSubjective_question(String subjective_question) {
        this.subjective_question = subjective_question;
    }
}
