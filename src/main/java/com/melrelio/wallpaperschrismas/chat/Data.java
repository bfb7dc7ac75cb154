/*
 * Supplies the scripted chat as two parallel lists, built fresh on every call. The reply at index
 * i answers the prompt at index i, and both lists hold ten entries.
 */
package com.melrelio.wallpaperschrismas.chat;

import java.util.ArrayList;

public class Data {
    public static ArrayList<String> getMessages(){
        ArrayList<String> messages = new ArrayList<>();
        messages.add("Hi.. ! ");
        messages.add("How are you \uD83D\uDE01 ?");
        messages.add("What your name ?");
        messages.add("Where are you now ?");
        messages.add("Why Are you cute ??");
        messages.add("Who is your Friends");
        messages.add("Where i can find you ?");
        messages.add("Really !!");
        messages.add("Why Are you Camming");
        messages.add("Do you Want Any Things?");
        return messages;
    }

    public static ArrayList<String> getResponse(){
        ArrayList<String> response = new ArrayList<>();
        response.add("Hi! Welcome to my chat ");
        response.add(" I am very Good ");
        response.add("santa");
        response.add("Iam now at your Home ");
        response.add("Because i want to gives you a gift");
        response.add("ELF and You");
        response.add("I am now in your Home HAHA! HAHA! ");
        response.add("Yeahh haahh ");
        response.add("yes i dont know");
        response.add("Yes i love  this application plz give me 5 stars and comment : http://play.google.com/store/apps/details?id=MainActivity");
        return response;
    }

    /**
     * Rebuilds the full reply list on every call and returns one entry. A position outside 0 to 9
     * makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public static String getResponseOf(int position){
        return getResponse().get(position);
    }
}
