// Stand-in for Minecraft 1.21.1's PlayerScreenHandler (class_1723): client and server share one
// inventory here, so there is nothing to send.
package net.minecraft;

public class class_1723 {
    public void method_7623() {}
}
