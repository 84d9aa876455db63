/*
 * Mutable record of a player's name, messaging token and alliance, each set in the constructor and
 * changeable through its setter with no checks on the values.
 */
package com.albeno.chess.engine.models;

import com.albeno.chess.util.Alliance;

public class Player {
    private String name;
    private String messagingToken;
    private Alliance alliance;

    public Player(String name, String messagingToken, Alliance alliance) {
        this.name = name;
        this.messagingToken = messagingToken;
        this.alliance = alliance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessagingToken() {
        return messagingToken;
    }

    public void setMessagingToken(String messagingToken) {
        this.messagingToken = messagingToken;
    }

    public Alliance getAlliance() {
        return alliance;
    }

    public void setAlliance(Alliance alliance) {
        this.alliance = alliance;
    }
}
