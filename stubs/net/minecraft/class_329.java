// Stand-in for Minecraft's InGameHud (class_329): the overlay message is printed.
package net.minecraft;

import host.Log;

public class class_329 {
    public void method_1758(class_2561 message, boolean tinted) {
        Log.line("[overlay] " + message.getString());
    }
}
