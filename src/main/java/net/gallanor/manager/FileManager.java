/*
 * Loads MySQL settings from plugins/CoinsAPI/mysql.yml into the static CoinsAPI fields. Any key
 * missing from the file falls back to the field's current value, and that default is recorded in
 * the map. register must therefore run before saveCfg, or an empty map would be written.
 */
package net.gallanor.manager;

import net.gallanor.CoinsAPI;

import org.yaml.snakeyaml.Yaml;

import java.io.*;
import java.util.*;

public class FileManager {
    private final File file = new File("plugins/CoinsAPI/mysql.yml");
    private Map<String, Object> cfg = new LinkedHashMap<>();

    public void register(){
        if(file.exists()){
            try(Reader reader = new FileReader(file)){
                cfg = new Yaml().load(reader);
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        CoinsAPI.host = get("host", CoinsAPI.host);
        CoinsAPI.Database = get("database", CoinsAPI.Database);
        CoinsAPI.user = get("user", CoinsAPI.user);
        CoinsAPI.password = get("password", CoinsAPI.password);
    }

    private String get(String key, String def){
        // computeIfAbsent also stores the default. For example, a file holding only host gains
        // database, user and password before saving. A non-string value, such as a number, comes
        // back through String.valueOf.
        return String.valueOf(cfg.computeIfAbsent(key, k -> def));
    }

    public void saveCfg(){
        // Creates plugins/CoinsAPI first, since FileWriter cannot create missing folders.
        file.getParentFile().mkdirs();
        try(Writer writer = new FileWriter(file)){
            new Yaml().dump(cfg, writer);
        }catch(IOException e){
            e.printStackTrace();
        }
    }
}
