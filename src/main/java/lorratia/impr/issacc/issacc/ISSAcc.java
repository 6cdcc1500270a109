/*
 * On enable, opens a JDBC connection from the config's url, creates the config-named table (nick,
 * pin) if absent, and registers SQLClass and Commands; getConnection shares that connection.
 */
package lorratia.impr.issacc.issacc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.plugin.java.JavaPlugin;

public class ISSAcc extends JavaPlugin {
    public String table;
    private Connection connection;

    @Override
    public void onEnable() {
        table = (String) getConfig().get("table");
        try {
            connection = DriverManager.getConnection((String) getConfig().get("url"));
            connection.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS " + table + " (nick VARCHAR(16), pin INT)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Runs even if SQL setup failed, leaving connection null for later callers.
        getServer().getPluginManager().registerEvents(new SQLClass(), this);
        getCommand("pin").setExecutor(new Commands());
    }

    public Connection getConnection() {
        return connection;
    }
}
