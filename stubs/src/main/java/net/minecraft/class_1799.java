// Stand-in for Minecraft's item.ItemStack: an item, a count and the damage taken.
package net.minecraft;

public final class class_1799 {
    private final class_1792 item;
    public int count = 1;
    public int damage;

    public class_1799(class_1935 item) {
        this.item = item.method_8389();
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player && player.method_31549().field_7477)) {
            count -= amount;
        }
    }

    /** damage (int, LivingEntity, EquipmentSlot), by its run-time name. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        damage += amount;
    }
}
