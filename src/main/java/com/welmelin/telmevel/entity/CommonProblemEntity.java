/*
 * Holds a list of question-and-answer entries. Each PromblemEntity stores an answer that has a
 * getter and setter, and a question that has only a getter in this class.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class CommonProblemEntity {
    /**
     * Stays null until setResult is called. The setter keeps the given list reference.
     */
    private List<PromblemEntity> result;

    public List<PromblemEntity> getResult() {
        return result;
    }

    public void setResult(List<PromblemEntity> result) {
        this.result = result;
    }


    public static class PromblemEntity {
        private String answer;
        private String question;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQuestion() {
            return question;
        }

    }
}
