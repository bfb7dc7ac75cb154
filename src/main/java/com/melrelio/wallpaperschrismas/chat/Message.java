/*
 * Holds one chat entry's text plus a type flag. MessageAdapter draws type 0 as a sent bubble and
 * type 1 as a received bubble.
 */
package com.melrelio.wallpaperschrismas.chat;

public class Message {
    private String message;
    private int type;

    public Message(String msg, int type){
        this.message= msg;
        this.type= type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
