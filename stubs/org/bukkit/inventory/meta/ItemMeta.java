// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.persistence.PersistentDataContainer;

public interface ItemMeta { PersistentDataContainer getPersistentDataContainer(); }
