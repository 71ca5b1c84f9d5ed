package com.soldania.crypto.entity;

/**
 * EventBus 消息：type 为主页要切换到的底部标签（1 行情，2 圈子）
 */
public class MessageEvent {
    private int type;

    /**
     * The type cannot change after the event is posted.
     */
    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
