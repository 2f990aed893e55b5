// Bukkit API stand-in.
package org.bukkit.attribute;

public interface AttributeInstance { double getValue(); }
