// Stand-in for Minecraft 1.21.1's SoundManager (class_1144): prints each sound it plays.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1113 instance) {
        class_1109 sound = (class_1109) instance;
        System.out.printf("sound %s pitch %.2f volume %.2f%n", sound.sound().id(), sound.pitch(), sound.volume());
    }
}
