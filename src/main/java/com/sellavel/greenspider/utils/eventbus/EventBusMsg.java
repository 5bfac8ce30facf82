/*
 * An event carrying one Type that subscribers can branch on; NET_CHECK is the only type defined.
 */
package com.sellavel.greenspider.utils.eventbus;

/**
 * EventBus 消息
 */
public class EventBusMsg {
    public enum Type {
        NET_CHECK // 网络断开
    }

    private final Type type;

    public EventBusMsg(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
