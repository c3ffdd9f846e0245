// Stand-in for Minecraft's item.ItemGroups: the natural and functional entry methods that ItemGroupsMixin
// targets, each adding only its anchor item; vanilla's entry lists are not copied.
package net.minecraft;

public final class class_7706 {
    public static void method_51334(class_1761.class_8128 context, class_1761.class_7704 entries) {
        entries.method_45421(class_1802.field_28651);
    }

    public static void method_51332(class_1761.class_8128 context, class_1761.class_7704 entries) {
        entries.method_45421(class_1802.field_8074);
    }
}
