/*
 * Data-free event; only its type tells subscribers what happened.
 */
package com.jalrolio.common.event;

public class UpdateEvent {
    public UpdateEvent() {
    }
}
