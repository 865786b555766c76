/*
 * Loads the settings file named by the first argument, prints every parsed key, then looks up the
 * second argument as a key and checks whether it lists the third as an item. The three arguments
 * are required.
 */
import com.pelravan.modelautodelivery.common.modelConstants;
import com.pelravan.modelautodelivery.common.readConf;

import java.util.logging.Logger;

/**
 * Example caller of readConf: loads a settings file and looks up one key and item.
 * Usage: readConfExample FILE KEY ITEM
 */
public class readConfExample {

    private static final Logger LOG = Logger.getLogger(modelConstants.LOGGER_NAME);

    public static void main(String[] args) {
        readConf conf = new readConf(args[0]);
        System.out.print(conf.print());
        System.out.println("get(" + args[1] + ") = " + conf.get(args[1], "(absent)"));
        System.out.println("contains(" + args[1] + ", " + args[2] + ") = " + conf.contains(args[1], args[2]));
        // A missing num_reducer key falls back to NUM_REDUCER, turned into a string so both paths
        // go through parseInt. A value that is not an integer throws NumberFormatException.
        int reducers = Integer.parseInt(conf.get("num_reducer", String.valueOf(modelConstants.NUM_REDUCER)));
        LOG.info("reducers: " + reducers);
    }
}
