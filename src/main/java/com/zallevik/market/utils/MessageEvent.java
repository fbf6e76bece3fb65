/*
 * Immutable holder for one string passed between components; the constructor accepts null.
 */
package com.zallevik.market.utils;

/**
 * An EventBus message carrying one string.
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
