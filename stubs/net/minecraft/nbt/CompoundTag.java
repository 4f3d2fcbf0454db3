// Stand-in for the host.
package net.minecraft.nbt;

import java.util.TreeMap;

/**
 * Keys print sorted as {k=v}, not as SNBT.
 */
public class CompoundTag extends TreeMap<String, Object> {
    public boolean contains(String key) { return containsKey(key); }
    public void putBoolean(String key, boolean value) { put(key, value); }
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
    public void putLong(String key, long value) { put(key, value); }
    public long getLong(String key) { return get(key) instanceof Long value ? value : 0L; }
}
