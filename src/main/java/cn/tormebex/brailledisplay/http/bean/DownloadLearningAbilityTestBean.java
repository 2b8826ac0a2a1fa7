/*
 * Holds a list of items, each with an int id, a question string and four choice strings A to D.
 * The items are wrapped in DataBean, which sits in the outer class's data field. Values move only
 * through getters and setters that store and return exactly what they are given, and toString
 * renders just the data field.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadLearningAbilityTestBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints data=null when no payload is set. Otherwise it embeds DataBean's text, which comes
     * from Object.toString because DataBean does not override it, so the item list itself does not
     * appear.
     */
    @Override
    public String toString() {
        return "DownloadLearningAbilityTestBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * The list reference is kept and returned as is, so edits made through the getter change
         * this bean. It is null until set.
         */
        private List<AbilityTestListBean> test_list;

        public List<AbilityTestListBean> getTest_list() {
            return test_list;
        }

        public void setTest_list(List<AbilityTestListBean> test_list) {
            this.test_list = test_list;
        }

        public static class AbilityTestListBean {
            private int test_id;
            private String question;
            private String choice_A;
            private String choice_B;
            private String choice_C;
            private String choice_D;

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

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public int getTest_id() {
                return test_id;
            }

            public void setTest_id(int test_id) {
                this.test_id = test_id;
            }
        }
    }
}
