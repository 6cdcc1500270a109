// Stands in for Bukkit's JavaPlugin; its main is the stand-in server that loads the plugin.
package org.bukkit.plugin.java;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private static JavaPlugin plugin;
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, CommandExecutor> executors = new HashMap<>();

    public abstract void onEnable();

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(plugin);
    }

    /**
     * Reads config.yml afresh on each call and returns a plain map, unlike Bukkit, which caches a
     * FileConfiguration.
     */
    public Map<String, Object> getConfig() {
        return load("config.yml");
    }

    public JavaPlugin getServer() {
        return this;
    }

    public JavaPlugin getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin owner) {
        listeners.add(listener);
    }

    public interface PluginCommand {
        void setExecutor(CommandExecutor executor);
    }

    /**
     * Accepts any name, unlike Bukkit, which gives null for commands not declared in plugin.yml.
     */
    public PluginCommand getCommand(String name) {
        return executor -> executors.put(name, executor);
    }

    private static Map<String, Object> load(String name) {
        return new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream(name));
    }

    public static void main(String[] nicks) throws Exception {
        plugin = (JavaPlugin) Class.forName((String) load("plugin.yml").get("main")).getConstructor().newInstance();
        plugin.onEnable();
        for (String nick : nicks) {
            Player player = new Player(nick);
            for (Listener listener : plugin.listeners)
                for (Method method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class))
                        method.invoke(listener, new PlayerJoinEvent(player));
            plugin.runPin(player);
        }
        plugin.runPin(() -> "CONSOLE");
    }

    private void runPin(CommandSender sender) {
        executors.get("pin").onCommand(sender, new Command(), "pin", new String[0]);
    }
}
