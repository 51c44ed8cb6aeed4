package tsou.lib.activity;

/** Stand-in for the map screen and its location service, which are not rebuilt here: a plain screen. */
public class LocationSourceActivity extends BaseActivity {
}
