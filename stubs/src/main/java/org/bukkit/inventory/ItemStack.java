// Stand-in for the Bukkit API (not the real one): an item by its type id, 0 for an empty hand.
package org.bukkit.inventory;

public class ItemStack {
    private final int typeId;

    public ItemStack(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
