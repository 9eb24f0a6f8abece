// Stand-in for Brigadier's Message (host library).
package com.mojang.brigadier;

public interface Message {
    String getString();
}
