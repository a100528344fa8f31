/*
 * Immutable holder of one string, set once in the constructor.
 */
package com.tool.newtool145.entitys;

/**
 * One line of a talk list (TalkAdapter shows content1). Not stored.
 */
public class MsgEntity {
    private String content1;

    public MsgEntity(String content1) {
        this.content1 = content1;
    }

    public String getContent1() {
        return content1;
    }
}
