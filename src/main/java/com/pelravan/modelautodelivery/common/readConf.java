/*
 * Parses a key=value configuration file into a map from lowercased keys to lists of
 * comma-separated values, then answers lookups against that map. The constructor reads the whole
 * file once. get rejoins a key's list with commas, contains tests whether an item is in the list,
 * and print dumps every entry. Any read failure leaves the map empty, so later lookups return
 * their defaults or false.
 */
package com.pelravan.modelautodelivery.common;

import com.google.common.base.Joiner;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class readConf {

    private BufferedReader br = null;
    private HashMap<String, List<String>> map = null;

    public readConf() {
        this.map = new HashMap<String, List<String>>();
    }

    public readConf(String confFile) {
        this.map = new HashMap<String, List<String>>();
        try {
            this.br = new BufferedReader(new FileReader(confFile));
            String line = br.readLine();
            while (line != null) {
                // The whole line is lowercased, values included, so get and contains lowercase
                // their arguments to match.
                line = line.toLowerCase().trim();
                //remove in-line comment
                if (line.indexOf("#") >= 0) {
                    line = line.substring(0, line.indexOf("#")).trim();
                }
                if (line.equals("")) {
                    line = br.readLine();
                    continue;
                }
                // StringTokenizer skips empty tokens and only the first two are read, so "a==b"
                // gives key a and value b, while "a=b=c" keeps only b.
                StringTokenizer tok = new StringTokenizer(line, "=");
                String key = "";
                String value = "";
                if (tok.hasMoreTokens()) {
                    key = tok.nextToken().trim();
                }
                if (tok.hasMoreTokens()) {
                    value = tok.nextToken().trim();
                    StringTokenizer tk = new StringTokenizer(value, ",");
                    List<String> l = new ArrayList<String>();
                    while (tk.hasMoreTokens()) {
                        String sub = tk.nextToken().trim();
                        if (!sub.isEmpty()) {
                            l.add(sub);
                        }
                    }
                    // Lines with no key or only blank items, such as "k = , ,", are dropped, and a
                    // repeated key replaces the earlier list.
                    if (!key.equals("") && !l.isEmpty()) {
                        this.map.put(key, l);
                    }
                }
                line = br.readLine();
            }
            br.close();
        } catch (FileNotFoundException ex) {
            // On a missing or unreadable file the map is reset to empty, which discards any keys
            // already parsed.
            this.map = new HashMap<String, List<String>>();
        } catch (IOException ex) {
            this.map = new HashMap<String, List<String>>();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ex) {
                this.map = new HashMap<String, List<String>>();
            }
        }
    }

    /**
     * Returns the stored list joined by commas, so "a , b" comes back as "a,b". def is returned
     * when the key is absent.
     */
    public String get(String key, String def) {
        key = key.toLowerCase();
        if (map.containsKey(key)) {
            return Joiner.on(",").join(map.get(key));
        } else {
            return def;
        }
    }

    /**
     * Compares item with the parsed items exactly after lowercasing and returns false for an
     * absent key.
     */
    public boolean contains(String key, String item) {
        key = key.toLowerCase();
        item = item.toLowerCase();
        try {
            if (map.containsKey(key)) {
                if (map.get(key).contains(item)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (NullPointerException ex) {
            return false;
        } catch (ClassCastException ex) {
            return false;
        }
    }
    
    /**
     * Builds one key=value line per entry in HashMap iteration order, with each value rejoined by
     * get.
     */
    public String print() {
        String ret = "";
        for(String key: map.keySet()) {
            ret += key + "=" + this.get(key, "") + "\n";
        }
        return ret;
    }
}
