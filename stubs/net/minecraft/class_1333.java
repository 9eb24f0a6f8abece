// Stand-in for Minecraft's LookControl (class_1333): the stand-in has no head rotation to turn.
package net.minecraft;

public class class_1333 {
    public class_1333(class_1308 mob) {
    }

    public void method_35111(class_1297 entity) {
    }
}
