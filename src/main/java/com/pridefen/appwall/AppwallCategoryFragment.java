/*
 * Shows one category tab of an app wall: a fragment that lists the ads of one category in a
 * three-column grid and, for category 0, adds a banner header for a featured ad above the grid.
 * onCreateView builds the whole view tree in code, tags the key views with AppwallStyle ids and
 * binds an AppWallAdapter to the grid; later steps find those views again by the same ids. Data
 * comes from the AppwallTabModel for this category, which createPresenter hands to the MvcFragment
 * base. Category 0 also reads from AppwallTopAdModel, which the fragment observes between onResume
 * and onPause. updateVisibility fills the header from the chosen featured ad and pushes the
 * current item list into the adapter, and getItems drops the first item in category 0.
 */
package com.pridefen.appwall;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.utils.Utils;
import com.pridefen.ads.utils.YeLog;
import com.pridefen.appwall.view.AppwallStyle;
import com.pridefen.appwall.view.ColorGradient;
import com.pridefen.image.ImageLoader;
import com.pridefen.image.SketchImageView;

import java.util.Collections;
import java.util.List;

import mobi.galrifen.mvc.model.DataModel;
import mobi.galrifen.mvc.model.MvcFragment;

/**
 * Fragment for one category tab. The category index, read from the fragment arguments, selects the
 * data model and decides whether the featured-ad header is shown.
 */
public final class AppwallCategoryFragment extends MvcFragment {
    /**
     * Application context captured in onCreateView. The adapter, the image loads and the empty and
     * loading views all use it, so none of them may run before onCreateView has set it.
     */
    private Context context;
    /**
     * Grid adapter. It is created in onCreateView with the items present at that moment and
     * refilled on every updateVisibility.
     */
    private AppWallAdapter adapter;
    /**
     * Localized tab title, looked up from CATEGORY_KEYS[adCategory] in onCreateView and shown in
     * the category title row.
     */
    private String title;
    /**
     * Category index. 0 marks the main category, which shows the header and leaves its first item
     * out of the grid. It keeps this default of 0 until onCreateView reads the arguments.
     */
    private int adCategory = 0;
    /**
     * Header RelativeLayout captured in onCreateView. updateVisibility searches it for the title,
     * banner, icon and button views and passes it to the featured ad.
     */
    private View contentView;
    /**
     * Icon shown while the featured ad's icon loads and kept if the load fails. It is decoded
     * again on every onCreateView.
     */
    private BitmapDrawable placeholderIcon;
    /**
     * Banner image shown while the featured ad's image loads and kept if the load fails. It is
     * decoded again on every onCreateView.
     */
    private BitmapDrawable placeholderImage;

    /**
     * True only when adCategory is 0. It decides whether the header is visible, whether
     * updateVisibility fills it, and whether getItems skips the first item.
     */
    private boolean isMainCategory() {
        return adCategory == 0;
    }

    /**
     * Builds the tab in code: a vertical root holding the header container, a category title row
     * and the grid, all inside a FrameLayout that is returned. It then sets the title, binds the
     * adapter to the current items and hides the header outside the main category. contentView is
     * captured here, so updateVisibility depends on this having run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() must be non-null here, so the fragment has to be attached. The application
        // context, not the activity, is what the later views, the adapter and the image loads
        // receive.
        context = getActivity().getApplicationContext();

        // Bundle.getInt returns 0 when the key is absent, so a fragment created without this
        // argument behaves as the main category. getArguments() itself must be non-null.
        adCategory = getArguments().getInt("KEY_AD_CATEGORY");

        // Decodes embedded image data into the icon placeholder that updateVisibility passes to
        // ImageLoader.
        placeholderIcon = AppwallUtils.decodeBase64Drawable("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAIYAAACGCAYAAAAYefKRAAAAAXNSR0IArs4c6QAAFjtJREFUeAHtnAfYHUW5x8mlBxAMkAtISUJv0i+QAE8AQYgXudJFRQREpYlKEUEgFOkIShEIqOFBqvKIIkXhgiSELnBpoYaAGKpICwnt/n7J2c/9JnPOd8runj0n3/95/tmdd2Zn3nnn3Zl3Zs+XAePHj5+jizE3fVsFDqtwCNel4WJw0cp1Hq5zwYWgeBt+CKfB11N8gftJFT7FdSL8AHYlNEi34D/oyGpwU7ghXKuSduAbQeIgPrNEjQenk/cYfBhOgOMq6Y+5djwGdPiMsRQjMApuC0fCQbCdeJPGb4E3VvhiO5Vppe1OdIxl6PCucDe4LhwAy4p7UOwqeDWcXFYlY3p1imPMi/I7w32gS4XLRifhE5S9A14CdZSpsNQou2Msi/UOhHtCA8Zm4HT+KHwGPg99c6dAA8s34HvQYNOgUxhjzAUHQgNUuSRcDg6Bw+Ca8D9hM/gnD42BP4cGtKVEWR1jNax1GNwdurOoFw60geCdFRoYKssDg6l0bTgcjoAGvDpVvXBHcyU8Geq4pULZHGMFrHMcNIaoZ7lwir4HXg8N+O6H7doVOMvoJNvA7eAasB6o7xVwNHyyngeKKFMWx3CZ0CH2gfXMEA9Q7jLoev0iLCOc9YyLDJJXqUNBl7ML4THwtTrK51qk3Y4xJ737FjwRLtJHT98i/3J4EXRm6BS4azJg3hfuCOeDteCW15fEGERnaQva6RiuzxdDt5y18BKZZ8ELoM7RyTAu2R/uB/sKpu+jzDfhg7Bw1LOOZ62UJ5HHQmODWk5hxO5bNhSeBjvdKejCHK9Alwp3OIfCWkvG+uTfC51N54aFomjHcK29C2qcap3VWAfDlaDLxnTYbXCLfDrU6Y+G78AYDGh/BMdD7VEYinSMPemVscE6VXrnenoeXBmeDd+H3Q4d4njooF8CP4ExbIDQgPtrscw8ZEU4hjPDufCXcGCVTthpO+/6m9e5Q5WmSyH+B1rsDTeDfrWNYQGEY6FBabXZNvZcU7K8HcMA62ZosBWDs4JTpYdDbQmyYkq1UTaOtv0qfCKstiM5gLxbobbNDXk6xopofTccWUX7J5BvBE+C1YxQ5dGuFk+jd0fBkXASjGEThBOgNs4FeTmGy8J4OKyK1r9Cvh58qEp+v3im/Zw9rqlijBWQG8j7cmWOPBxjC7R0qls8oq3fB74DvwGNzPtR2wJu0XeBh8LYrDoI+V/gljBTuB3KEip4HYwFmW5Dd4B3wLbjvfeq++XAgTH126ayOxW3tg/Dq+DCMA2D0j/AL8Gb0hmt3Gd58jkSRa6HMas+i3wb+BRsC2o5Ql8KlchR1kTXP8JlIzrr6aPg7ZG8hkVZLSXWcymMOYW7jRGwLU6hQ7TiFOg94/mknlbrsr4W8H88uzF8PFKHtne2dofXMrJyDOOJpSPa3INsJJwSyctFlB7AvAYxaSOXDvRd6UsUGQn/Fin6KWQuKwamLSErx3gZLZ4ONNEptob/CuS5JNsxWEmbeTlgDUO9Qt4WMHb240t6A/TaNLJyDBXYHrpF9RTv13ArmLtTJINDW21FokeBTvImHfbFeyzScWeMa+E8kby6RFkGn3U1mEWhAo3fkroFBa0u4R52xZbyc5Af2Ewnspwxmmm/oWeSt7Khh9pYuCB9X6SLo2Bsdvb4fI9mTNARjlGQgZuxX13PFKC/u5Ud4UcRhc5DtlJEXlNUascowKA1jZN1Zs79uQV9fxjR2QOwy2BD8UYpHSNnA0ZsV6wox/6dQU9i31bWR350I70snWNotNkFOfTV4/O94aSIDQ9HtnZEHhWVyjFyMFS002US5tDnt+jfV2AYb/hdbAycE/aJ0jhGDgbqs/NlKWDfM+7/nfTt5Ej/1kPmTqVPtN0xcjBKn52uFPD42HXXn9L5lj0DT4QtnRjyfNPI2DmORxF/DBXiWAR99rGtjpGxIUIDVEsbpR8JdYTR0K3cQnAY9GeGHu3/BOb60znqjyJDm/hLsG/C8AfGiyCz3zXRNsfI0AA1O5jKdPB/DJ+FJ8BqA+9McgTUcU6Fg2GhyNA241B8bER5HcYXoira4hgZdrxqx1IZDvRhUIc4DtY70D53aOU5Z5ClYCfCWfCdQHED0WMDWa9k4Y5RoFM4Q/jm6xCnwGozBFk14dKTzCDWs2TN0hllZminl1BJvUPsimD1UJikC3WMDDub6B+76hDOEEmssGisUBOy+Sr1usRo6GWaqKOhRzK011k0/GrQuGOvnaIozDEy7GS0IwgHQo+EdQgHrt4lg6INYX5KJ453Gve5LjEZ2c2lxHgpxJcRLBsKTRfiGBl1Lqa/Mh3CqV6HOAnm5RBU3QvzkDoE2u5PYdTAyMuCc1HktUCZuUkfGMhmJHN3jBydwqndY95kyShk7Y8Y0Rnk4IoeTtmfiZRpSZSRDaeixC8iiuyFTFv2Qq6OkVGHeilMIhkI13pP99rlEKFevn3fhep1Bsx0BsnIlj9DLx0kjUEk/GTfC7k4hp3IqCNpZecl8X3oLsOpO9e1nfqbRaKnDqKeyzVbUfhcBjY1AP1tWC9pzzV6IVPHyMkhnOa+B10yfBOXgJ0AzwqSJUYHGVYSpS+M6LEZsiFpecOOkQx+7JquOKP7H1CPDnEmXDqjOouuJu0gZ9P4p1tRIINZYxztPxnoMIC0O5QeNOwYPU/me+MscRc8HWYezOWretXaNf5B8CG4cNVS+Wf47eQ3kWZ6xRlldYzPofiGEeW7QeTB2HZt7siVkfbXQ9YzKzfsGAX9JP6FiOLdJIp9Dq+7fxksJ7b/SKTBbRJZw47hgwU4h9PtftATu27CdDrjzuq+EnTqjxEdWnMMKyzAOc6nmRXgBbbXBRhLH1aE7lBaQka2vyGixJbIZkwWTc0YkQrzEr1Mxd+GG8E/59VIzvW6CxgJvw4nw5aRwVKiDhPg24Eyi5Ce8cW17I6R6H03N1vDXeDjibDk1+fQT2fYFN6eta4ZOMcH6OTOL8QIBWV0jJXQSwfoiZBVtIKrua4G/bpZ1vjDOOIYuDIcC0MMRWD/vLYbzmYhhisom2N4AjcRup3ySPlIGIOfu40/zolltlF2MW0bRxwHfSNDjEbwFLR/Xtu9Jb8THUK4bS2dYxyS0nIe7k+A7lA2T8mTW+OPA+E6MBZIJeWKuP4vjfim7QMnRxr8PLLH4NEw+bsOr5ZvJ7RtCGe6eVuaMTKKjtOKxfT5LAVuhb6Ni6ULV+4f5DoKbg9jHa0Uy+XyJLXuCreABnMh/K5zKbwRrhpmkh4QkdUtyiDO8KPalKBBHXbl2EAE5QpNTqvR2l7kucxUe8uuI29t6DlB+IMURJnCaN5lzrfrqio1fwe5jvPVKvmKp9fIKyrrkUhDy7fsGDnMGhE9e0SDuLsIOoOs1SPtfeM5QSbnBb2r7Un9olL/T3okvW82IHkHPA8u1DurlCljuRBDW3aMsMaC0sYcLiHGILHp+E3kzhw6zx9gFvgLlRgsOhMY34SYC8Gp8B64SZhZ4vSkiG5DMnGMgmeNdD+czl1evpgWpu4fruRty1VHagaP89AOcCvooMewE0J3Gf4dSqfB85YQn8nEMcJaC067bPweXgZjZx+qY/Dn7sVdTOxtRzwLnHU8L1kNXjtL7kzBUC6ercghsBNhABpi0cwco42zRtKp3bnxrf1uIohcz0G2AvR3HrXgL6qXh6fVKOTsYHDpbNHJiAXqgzNzjJJYZj70OAuOhyOq6PQOcgfVmeCqoMx1pD3gOQC+EeQlSeMbl5RToXFFpyM2YwxKHMNg6XuwpaCpBLNGMkjDuRkHz4bzJ8LgauzgGcQoeCX0mHp7+ACMwR3G+dAd0QaxAh0qey+i93w6htG726szK1fT3YKD6IjT/ddqdOgG8naDxgnVsDcZ1uOX3m7DR5EOzaljHBFkhOkgu+OSBqRjodtW44tGsCqFDVzHwCUaebCDyrq0hlhQx1gskIbpILtjk/+N5m5t/V5RD06k0GPQ7xyzHXQMj3dDdMKJXahzPWn7OxreCxeo8sCnkT8Mf1Qlv9vEC0Y69I6G+jiSobybsT6du6ZKB92ZrFklrxvFc0Y69ZEOMDWSUe1tihTtWNE2aO7hWBoeobe0M0tX1iH3AyN6vq9jxPbri0cKd6PIr6NphOl0Xrfex8b6DR3j1UiPF43IulEULqOxrVs39jvdp9hm4xUd4/V0qcr94IisG0WhY4Tpbuxz2KfYjPG6jvH3sCTpIRFZv6g7LTA00q2/6xiTIhlDIrJ+UXdaIDbWk3SM2Pd4vyz2Y/awQGysn9Mxno70f42IrC5RiT6k1aVvf6E5YmP9jI7xBPwgMJDfBWJBSVCsP9lOC2TwEjrG4Tcgd2YTdQydwm8CIfzFUz+62wIe6IXwK/I0HUM8NPPS69+Ne6X6E91ogeGRTt2nLHGMCZEC1X4BFSnaL+pQC8SO/2f4QuIY/hQuhDPG3KGwP901FnBsN4r0ZoYvJI7xKAX8VXQaC5KITTXpMlnf+/eqsxPa+ZtRX/zw5xX6wCMOQOIYHgXfoiCAXyCLRLg7KrLtdrTVzm8z20Y6fCuyGZ8FEsewzI2RgttFZH2KWthG+fvL2Qn+YLld+EKk4R779+UYq/Owv3ssCpfQ0BNFNdbmdh6n/Sua1aGFl88mV4GxHyPdlOiTdowXEd6fZKSuu6Tu675tUnGn1g3gtXU31JkFfTMN/Nq1lOwaMZt/NvFCIk87hrJrkozUdXfuB6TSed++QwM7wC/DSbCbMIXO7AX9W5a3mu1Yky9d0pxjqW1D/DYtCB3jcjI/SRfgfiUY2+8GxWZNttgBp9mV4Rmz1tyRkvMr/fllm7V3LLVrGo55r2UtdIznKfDX9BOV+29FZHWJWnSO6TRyCHTavb2uBstX6F5U2hzuB5ueJZJutWhPq9k3qSt1vYP7Z1Ppnu1qWnZROlG5d2pv56+67qb9kXB/+C7sBHyIkofC/4K3wZaRgVMsjhI7RhS5MJSFM4b5rjXhD4TnR3agmc0ggw4lzZ7HzYpwbCIo6fXqip6nZ6VfRjb0TzYdyzT+SeJ3aYH3Mcd4H7nbxhDfRhD7qXlYLprOqGPW/Q/4dWgANxGWCS7FO0F3cpNgmaBDOIYhLkYwNRTGHMMyP4fhKeRiyFwnm0aGzqEObvlWgSeaKAHORAeDul7RfRZ6ZWQ3x84xTMPlzrGeBdUcYzIlL5+l9Mz/YcZvKGXCUSizBry5TUoZuHn28gM4LWsdMnIKx+ywiG6/QeZYz4JqjmHBU+GMc/PUUwYvB6fSDd9m1NGw3UcRfB5+A74SZuaU/hf1+hZuBu/Lo40MbeWYDQ50dGxPC2Q9yVqOobGv7Cn575vDuV3y38nG7zLscNj4rxB47nJBmJFx+lLqc9nwbKLscKwcsxCO7SOhMEnXcgzLHAtdh9JwWjopLWjmPkfn8E02yPJNvr9B3Qb0Uf4x8reGe8CX+yjbUnaG9nGsHLM0HNPRaUF435djPMkDsXMNDbNJWFmj6Qw7H2vatX99+ENYbe2fL3jQyL0ajiNjdfjnagWykmdolxHo5FiFGINgYihMp/tyDMseA8Mf8fhm6TDzwrLjFBR0eYntFvxwmMZT6UTl3t2Py4Z2yB0ZOoVj4xiFs6BjeXRfHanHMV6lkmMjFblV/HFE3pBIQ2RojGptTyZjJ+j5guuqy8AJMAwa70F2JJwCfaP2hKOgM2fuyNgOR6HwqhGlXUIc05oYMH78jJ/41SxE5lzwbrhuUNDPxpvCCYG8qWQG/5t+U+22+6GMHcLubAxdSuc0kcID3G8IjTFqop4ZwwqsaO/K1XQCG3Yv/KlE0Mo1BwO1ok4hz+bQZ8fCMQmdwjHcB/bpFJSJHokrj+FBhK7XIYYg8Fg1XMvCcnWlNVQOxqqr7aIL5dBPx2AMHBLpy6nI/haRR0X1zhjJw8dxE9sCun578pcZcjBaZrq1WlGOzv99dNs5op9jZmxRNxp1jOnUvDt8N9LCyci2jMibFuVowKZ1auXBnPuj7WMzumP1FejY1Y1GHcOKjdA9Cg7hmuaWcM0wo9V0zgZtVb0+ny9Af22u7cO4Qt32hzXPLCwUohnHsI6x8NywMtILwz/BpSN5LYsKMHDLOqYrKEhfba3NtX0Ix+jXobCedLOOYd2uZ7G9roreBBeHuSAxuNcyItGvAN20sbaOvYh3IneMmkIrjuGa9SX4dKTl1ZDdDBeJ5GUqKotzJM5QoD7aVqfQ1iEck/+BDcUV6UpacQzr8QRt28rVdBprk7gV5jZzJI21YVCSpmdsrQt0hqTdxbjRtuskgtS11pikitW+bdUxrF3v3A6+bSKAit8OlwrkuSUTJ8mtgUrFRbUT6Ye2/CuMOYVj4FjEZnHE9SMLx7A1j8u/CN8zEWBV0h6ZrxHIc002MnD1vvFJnfWWz6GD2lBbatMQ2t4xcCxaRlaOoSK3wR3hVBhiWQTj4FZhRt7pWoOZ5KlDtcFOylTLz1v/VP2f414bassQ2lzb3xZmNJuu9yNaI/V70PJ7uEDkoQ+RHQHPgP71Uz/6tsAAiri78ABxrkjxd5FtD2+J5DUtynLGSJRQQb379USQutqx0+BVMJMPb6m6u/FWG10BT4cxp3gDubbO1Cmor6GPaJavF3dRcGNYLQjy28qDcDjsR9wC2saPXrvEs2fY1j/d1NaZI48ZI1HSX0PpHLFDMMsMhe5YToD+2qgfMy2gLbSJthk2UzTLv9pU22rjXJCnY6jwa3BzeK6JCJwe/cWUs8cmkfzZTaQNnCW0ibaJQVtqU22bG/J2DBX/AB4A94AGSjGsgtA3xN91LBkr0OUy+2zftUFsK2r3tZ021JbaNFcU4RhJBy7lZl14fyIIruqyF3wSHgUXhN0O+2hf7bN9rzYe2mw9qA0LQTVF8mpcA7g2ngQ/rNKIxjoePgsPgeX8UoZiLcA+2Tf7aF+rvQTaSFtps4mwMORxjlGv8n5LGQN9E2rhNTLPg66tr9Qq2AF5g9Fxf7gf9HtHLTxA5t7Q+KtwFD1jpDtoh91ueXjzZjojuNeAR8Pn4Vi4Gew0qLO62wf7UssptIU28dfcbXEK2p2jnTOG7SfQUKPhvrBaNJ6U9foE9ODnyso9l9LBgHpXuBv0vi+4bFwI/cMmZ8m2oiyOkRhhZW58ozRmvbPZw5S9Ht4I/XFKtdiFrFyhQw+H28AvwM/CevAxhXRwX4xC44haypXNMRJd1+DmcOgbN3cirOP6NmUmQA+AvDoVvwrzwOJUujY0MBxRuS7EtV645dQhToGP1PtQUeXK6hhJ/5fh5iC4FxyUCBu8TqG8hn8GPgcnQ2V+y5F+rp4OPScQC8B5oDuHRStcguuycAhcAeq4ypqB3zcugT+DLzRTQRHPlN0xEhvMz80O0BhkUzgAdhL8knwHNIb4HZwKS41OcYy0EZcjsTN0mVk/nVHC+/vQyeXiavh8CfWrqlInOka6M0uTMNiTW8JFYDvxJo3fAg2E5YuwI9HpjpE2uruY1aFLzUZwLbgqbCR4pXjdMHh8HD4E74LjoLGMu4yORzc5RmwwdAqdY3k4pEKDyCSo9GqgOS802BQGo9OgAWkSoHo1UDR4nQQNZHWK3D9m0UZb8P95nYcJpKXwvAAAAABJRU5ErkJggg==");
        // Decodes embedded image data into the banner placeholder that updateVisibility passes to
        // ImageLoader.
        placeholderImage = AppwallUtils.decodeBase64Drawable("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAtAAAAFNCAYAAAApR1icAAAAAXNSR0IArs4c6QAAKtRJREFUeAHt3Qm0fdl8J/Aa/jXF0GUIMSSmUnQIYlaI6KgIRbIEiZCmtAhBSyLLsAiLdELoFhGJIUQXYYm0OZqYKaUMQQhpHRTRlqqYy1hzVf++/+vdd8pumu+U3T17Tr7/f/e58849++6977733vm9d2Zn3nnn3Zl3Zs+XAePHj5+jizE3fVsFDqtwCNel4WJw0cp1Hq5zwYWgeBt+CKfB11N8gftJFT7FdSL8AHYlNEi34D/oyGpwU7ghXKuSduAbQeIgPrNEjQenk/cYfBhOgOMq6Y+5djwGdPiMsRQjMApuC0fCQbCdeJPGb4E3VvhiO5Vppe1OdIxl6PCucDe4LhwAy4p7UOwqeDWcXFYlY3p1imPMi/I7w32gS4XLRifhE5S9A14CdZSpsNQou2Msi/UOhHtCA8Zm4HT+KHwGPg99c6dAA8s34HvQYNOgUxhjzAUHQgNUuSRcDg6Bw+Ca8D9hM/gnD42BP4cGtKVEWR1jNax1GNwdurOoFw60geCdFRoYKssDg6l0bTgcjoAGvDpVvXBHcyU8Geq4pULZHGMFrHMcNIaoZ7lwir4HXg8N+O6H7doVOMvoJNvA7eAasB6o7xVwNHyyngeKKFMWx3CZ0CH2gfXMEA9Q7jLoev0iLCOc9YyLDJJXqUNBl7ML4THwtTrK51qk3Y4xJ737FjwRLtJHT98i/3J4EXRm6BS4azJg3hfuCOeDteCW15fEGERnaQva6RiuzxdDt5y18BKZZ8ELoM7RyTAu2R/uB/sKpu+jzDfhg7Bw1LOOZ62UJ5HHQmODWk5hxO5bNhSeBjvdKejCHK9Alwp3OIfCWkvG+uTfC51N54aFomjHcK29C2qcap3VWAfDlaDLxnTYbXCLfDrU6Y+G78AYDGh/BMdD7VEYinSMPemVscE6VXrnenoeXBmeDd+H3Q4d4njooF8CP4ExbIDQgPtrscw8ZEU4hjPDufCXcGCVTthpO+/6m9e5Q5WmSyH+B1rsDTeDfrWNYQGEY6FBabXZNvZcU7K8HcMA62ZosBWDs4JTpYdDbQmyYkq1UTaOtv0qfCKstiM5gLxbobbNDXk6xopofTccWUX7J5BvBE+C1YxQ5dGuFk+jd0fBkXASjGEThBOgNs4FeTmGy8J4OKyK1r9Cvh58qEp+v3im/Zw9rqlijBWQG8j7cmWOPBxjC7R0qls8oq3fB74DvwGNzPtR2wJu0XeBh8LYrDoI+V/gljBTuB3KEip4HYwFmW5Dd4B3wLbjvfeq++XAgTH126ayOxW3tg/Dq+DCMA2D0j/AL8Gb0hmt3Gd58jkSRa6HMas+i3wb+BRsC2o5Ql8KlchR1kTXP8JlIzrr6aPg7ZG8hkVZLSXWcymMOYW7jRGwLU6hQ7TiFOg94/mknlbrsr4W8H88uzF8PFKHtne2dofXMrJyDOOJpSPa3INsJJwSyctFlB7AvAYxaSOXDvRd6UsUGQn/Fin6KWQuKwamLSErx3gZLZ4ONNEptob/CuS5JNsxWEmbeTlgDUO9Qt4WMHb240t6A/TaNLJyDBXYHrpF9RTv13ArmLtTJINDW21FokeBTvImHfbFeyzScWeMa+E8kby6RFkGn3U1mEWhAo3fkroFBa0u4R52xZbyc5Af2Ewnspwxmmm/oWeSt7Khh9pYuCB9X6SLo2Bsdvb4fI9mTNARjlGQgZuxX13PFKC/u5Ud4UcRhc5DtlJEXlNUascowKA1jZN1Zs79uQV9fxjR2QOwy2BD8UYpHSNnA0ZsV6wox/6dQU9i31bWR350I70snWNotNkFOfTV4/O94aSIDQ9HtnZEHhWVyjFyMFS002US5tDnt+jfV2AYb/hdbAycE/aJ0jhGDgbqs/NlKWDfM+7/nfTt5Ej/1kPmTqVPtN0xcjBKn52uFPD42HXXn9L5lj0DT4QtnRjyfNPI2DmORxF/DBXiWAR99rGtjpGxIUIDVEsbpR8JdYTR0K3cQnAY9GeGHu3/BOb60znqjyJDm/hLsG/C8AfGiyCz3zXRNsfI0AA1O5jKdPB/DJ+FJ8BqA+9McgTUcU6Fg2GhyNA241B8bER5HcYXoira4hgZdrxqx1IZDvRhUIc4DtY70D53aOU5Z5ClYCfCWfCdQHED0WMDWa9k4Y5RoFM4Q/jm6xCnwGozBFk14dKTzCDWs2TN0hllZminl1BJvUPsimD1UJikC3WMDDub6B+76hDOEEmssGisUBOy+Sr1usRo6GWaqKOhRzK011k0/GrQuGOvnaIozDEy7GS0IwgHQo+EdQgHrt4lg6INYX5KJ453Gve5LjEZ2c2lxHgpxJcRLBsKTRfiGBl1Lqa/Mh3CqV6HOAnm5RBU3QvzkDoE2u5PYdTAyMuCc1HktUCZuUkfGMhmJHN3jBydwqndY95kyShk7Y8Y0Rnk4IoeTtmfiZRpSZSRDaeixC8iiuyFTFv2Qq6OkVGHeilMIhkI13pP99rlEKFevn3fhep1Bsx0BsnIlj9DLx0kjUEk/GTfC7k4hp3IqCNpZecl8X3oLsOpO9e1nfqbRaKnDqKeyzVbUfhcBjY1AP1tWC9pzzV6IVPHyMkhnOa+B10yfBOXgJ0AzwqSJUYHGVYSpS+M6LEZsiFpecOOkQx+7JquOKP7H1CPDnEmXDqjOouuJu0gZ9P4p1tRIINZYxztPxnoMIC0O5QeNOwYPU/me+MscRc8HWYezOWretXaNf5B8CG4cNVS+Wf47eQ3kWZ6xRlldYzPofiGEeW7QeTB2HZt7siVkfbXQ9YzKzfsGAX9JP6FiOLdJIp9Dq+7fxksJ7b/SKTBbRJZw47hgwU4h9PtftATu27CdDrjzuq+EnTqjxEdWnMMKyzAOc6nmRXgBbbXBRhLH1aE7lBaQka2vyGixJbIZkwWTc0YkQrzEr1Mxd+GG8E/59VIzvW6CxgJvw4nw5aRwVKiDhPg24Eyi5Ce8cW17I6R6H03N1vDXeDjibDk1+fQT2fYFN6eta4ZOMcH6OTOL8QIBWV0jJXQSwfoiZBVtIKrua4G/bpZ1vjDOOIYuDIcC0MMRWD/vLYbzmYhhisom2N4AjcRup3ySPlIGIOfu40/zolltlF2MW0bRxwHfSNDjEbwFLR/Xtu9Jb8THUK4bS2dYxyS0nIe7k+A7lA2T8mTW+OPA+E6MBZIJeWKuP4vjfim7QMnRxr8PLLH4NEw+bsOr5ZvJ7RtCGe6eVuaMTKKjtOKxfT5LAVuhb6Ni6ULV+4f5DoKbg9jHa0Uy+XyJLXuCreABnMh/K5zKbwRrhpmkh4QkdUtyiDO8KPalKBBHXbl2EAE5QpNTqvR2l7kucxUe8uuI29t6DlB+IMURJnCaN5lzrfrqio1fwe5jvPVKvmKp9fIKyrrkUhDy7fsGDnMGhE9e0SDuLsIOoOs1SPtfeM5QSbnBb2r7Un9olL/T3okvW82IHkHPA8u1DurlCljuRBDW3aMsMaC0sYcLiHGILHp+E3kzhw6zx9gFvgLlRgsOhMY34SYC8Gp8B64SZhZ4vSkiG5DMnGMgmeNdD+czl1evpgWpu4fruRty1VHagaP89AOcCvooMewE0J3Gf4dSqfB85YQn8nEMcJaC067bPweXgZjZx+qY/Dn7sVdTOxtRzwLnHU8L1kNXjtL7kzBUC6ercghsBNhABpi0cwco42zRtKp3bnxrf1uIohcz0G2AvR3HrXgL6qXh6fVKOTsYHDpbNHJiAXqgzNzjJJYZj70OAuOhyOq6PQOcgfVmeCqoMx1pD3gOQC+EeQlSeMbl5RToXFFpyM2YwxKHMNg6XuwpaCpBLNGMkjDuRkHz4bzJ8LgauzgGcQoeCX0mHp7+ACMwR3G+dAd0QaxAh0qey+i93w6htG726szK1fT3YKD6IjT/ddqdOgG8naDxgnVsDcZ1uOX3m7DR5EOzaljHBFkhOkgu+OSBqRjodtW44tGsCqFDVzHwCUaebCDyrq0hlhQx1gskIbpILtjk/+N5m5t/V5RD06k0GPQ7xyzHXQMj3dDdMKJXahzPWn7OxreCxeo8sCnkT8Mf1Qlv9vEC0Y69I6G+jiSobybsT6du6ZKB92ZrFklrxvFc0Y69ZEOMDWSUe1tihTtWNE2aO7hWBoeobe0M0tX1iH3AyN6vq9jxPbri0cKd6PIr6NphOl0Xrfex8b6DR3j1UiPF43IulEULqOxrVs39jvdp9hm4xUd4/V0qcr94IisG0WhY4Tpbuxz2KfYjPG6jvH3sCTpIRFZv6g7LTA00q2/6xiTIhlDIrJ+UXdaIDbWk3SM2Pd4vyz2Y/awQGysn9Mxno70f42IrC5RiT6k1aVvf6E5YmP9jI7xBPwgMJDfBWJBSVCsP9lOC2TwEjrG4Tcgd2YTdQydwm8CIfzFUz+62wIe6IXwK/I0HUM8NPPS69+Ne6X6E91ogeGRTt2nLHGMCZEC1X4BFSnaL+pQC8SO/2f4QuIY/hQuhDPG3KGwP901FnBsN4r0ZoYvJI7xKAX8VXQaC5KITTXpMlnf+/eqsxPa+ZtRX/zw5xX6wCMOQOIYHgXfoiCAXyCLRLg7KrLtdrTVzm8z20Y6fCuyGZ8FEsewzI2RgttFZH2KWthG+fvL2Qn+YLld+EKk4R779+UYq/Owv3ssCpfQ0BNFNdbmdh6n/Sua1aGFl88mV4GxHyPdlOiTdowXEd6fZKSuu6Tu675tUnGn1g3gtXU31JkFfTMN/Nq1lOwaMZt/NvFCIk87hrJrkozUdXfuB6TSed++QwM7wC/DSbCbMIXO7AX9W5a3mu1Yky9d0pxjqW1D/DYtCB3jcjI/SRfgfiUY2+8GxWZNttgBp9mV4Rmz1tyRkvMr/fllm7V3LLVrGo55r2UtdIznKfDX9BOV+29FZHWJWnSO6TRyCHTavb2uBstX6F5U2hzuB5ueJZJutWhPq9k3qSt1vYP7Z1Ppnu1qWnZROlG5d2pv56+67qb9kXB/+C7sBHyIkofC/4K3wZaRgVMsjhI7RhS5MJSFM4b5rjXhD4TnR3agmc0ggw4lzZ7HzYpwbCIo6fXqip6nZ6VfRjb0TzYdyzT+SeJ3aYH3Mcd4H7nbxhDfRhD7qXlYLprOqGPW/Q/4dWgANxGWCS7FO0F3cpNgmaBDOIYhLkYwNRTGHMMyP4fhKeRiyFwnm0aGzqEObvlWgSeaKAHORAeDul7RfRZ6ZWQ3x84xTMPlzrGeBdUcYzIlL5+l9Mz/YcZvKGXCUSizBry5TUoZuHn28gM4LWsdMnIKx+ywiG6/QeZYz4JqjmHBU+GMc/PUUwYvB6fSDd9m1NGw3UcRfB5+A74SZuaU/hf1+hZuBu/Lo40MbeWYDQ50dGxPC2Q9yVqOobGv7Cn575vDuV3y38nG7zLscNj4rxB47nJBmJFx+lLqc9nwbKLscKwcsxCO7SOhMEnXcgzLHAtdh9JwWjopLWjmPkfn8E02yPJNvr9B3Qb0Uf4x8reGe8CX+yjbUnaG9nGsHLM0HNPRaUF435djPMkDsXMNDbNJWFmj6Qw7H2vatX99+ENYbe2fL3jQyL0ajiNjdfjnagWykmdolxHo5FiFGINgYihMp/tyDMseA8Mf8fhm6TDzwrLjFBR0eYntFvxwmMZT6UTl3t2Py4Z2yB0ZOoVj4xiFs6BjeXRfHanHMV6lkmMjFblV/HFE3pBIQ2RojGptTyZjJ+j5guuqy8AJMAwa70F2JJwCfaP2hKOgM2fuyNgOR6HwqhGlXUIc05oYMH78jJ/41SxE5lzwbrhuUNDPxpvCCYG8qWQG/5t+U+22+6GMHcLubAxdSuc0kcID3G8IjTFqop4ZwwqsaO/K1XQCG3Yv/KlE0Mo1BwO1ok4hz+bQZ8fCMQmdwjHcB/bpFJSJHokrj+FBhK7XIYYg8Fg1XMvCcnWlNVQOxqqr7aIL5dBPx2AMHBLpy6nI/haRR0X1zhjJw8dxE9sCun578pcZcjBaZrq1WlGOzv99dNs5op9jZmxRNxp1jOnUvDt8N9LCyci2jMibFuVowKZ1auXBnPuj7WMzumP1FejY1Y1GHcOKjdA9Cg7hmuaWcM0wo9V0zgZtVb0+ny9Af22u7cO4Qt32hzXPLCwUohnHsI6x8NywMtILwz/BpSN5LYsKMHDLOqYrKEhfba3NtX0Ix+jXobCedLOOYd2uZ7G9roreBBeHuSAxuNcyItGvAN20sbaOvYh3IneMmkIrjuGa9SX4dKTl1ZDdDBeJ5GUqKotzJM5QoD7aVqfQ1iEck/+BDcUV6UpacQzr8QRt28rVdBprk7gV5jZzJI21YVCSpmdsrQt0hqTdxbjRtuskgtS11pikitW+bdUxrF3v3A6+bSKAit8OlwrkuSUTJ8mtgUrFRbUT6Ye2/CuMOYVj4FjEZnHE9SMLx7A1j8u/CN8zEWBV0h6ZrxHIc002MnD1vvFJnfWWz6GD2lBbatMQ2t4xcCxaRlaOoSK3wR3hVBhiWQTj4FZhRt7pWoOZ5KlDtcFOylTLz1v/VP2f414bassQ2lzb3xZmNJuu9yNaI/V70PJ7uEDkoQ+RHQHPgP71Uz/6tsAAiri78ABxrkjxd5FtD2+J5DUtynLGSJRQQb379USQutqx0+BVMJMPb6m6u/FWG10BT4cxp3gDubbO1Cmor6GPaJavF3dRcGNYLQjy28qDcDjsR9wC2saPXrvEs2fY1j/d1NaZI48ZI1HSX0PpHLFDMMsMhe5YToD+2qgfMy2gLbSJthk2UzTLv9pU22rjXJCnY6jwa3BzeK6JCJwe/cWUs8cmkfzZTaQNnCW0ibaJQVtqU22bG/J2DBX/AB4A94AGSjGsgtA3xN91LBkr0OUy+2zftUFsK2r3tZ021JbaNFcU4RhJBy7lZl14fyIIruqyF3wSHgUXhN0O+2hf7bN9rzYe2mw9qA0LQTVF8mpcA7g2ngQ/rNKIxjoePgsPgeX8UoZiLcA+2Tf7aF+rvQTaSFtps4mwMORxjlGv8n5LGQN9E2rhNTLPg66tr9Qq2AF5g9Fxf7gf9HtHLTxA5t7Q+KtwFD1jpDtoh91ueXjzZjojuNeAR8Pn4Vi4Gew0qLO62wf7UssptIU28dfcbXEK2p2jnTOG7SfQUKPhvrBaNJ6U9foE9ODnyso9l9LBgHpXuBv0vi+4bFwI/cMmZ8m2oiyOkRhhZW58ozRmvbPZw5S9Ht4I/XFKtdiFrFyhQw+H28AvwM/CevAxhXRwX4xC44haypXNMRJd1+DmcOgbN3cirOP6NmUmQA+AvDoVvwrzwOJUujY0MBxRuS7EtV645dQhToGP1PtQUeXK6hhJ/5fh5iC4FxyUCBu8TqG8hn8GPgcnQ2V+y5F+rp4OPScQC8B5oDuHRStcguuycAhcAeq4ypqB3zcugT+DLzRTQRHPlN0xEhvMz80O0BhkUzgAdhL8knwHNIb4HZwKS41OcYy0EZcjsTN0mVk/nVHC+/vQyeXiavh8CfWrqlInOka6M0uTMNiTW8JFYDvxJo3fAg2E5YuwI9HpjpE2uruY1aFLzUZwLbgqbCR4pXjdMHh8HD4E74LjoLGMu4yORzc5RmwwdAqdY3k4pEKDyCSo9GqgOS802BQGo9OgAWkSoHo1UDR4nQQNZHWK3D9m0UZb8P95nYcJpKXwvAAAAABJRU5ErkJggg==");

        Context ctx = Utils.checkAndSaveContext(context);
        // Vertical root layout. Its children stack in the order they are added (header container,
        // title row, grid), so the grid gets the height left below the other two.
        LinearLayout rootLayout = new LinearLayout(ctx);
        rootLayout.setBackgroundColor(AppwallStyle.getMainBackgroundColor());
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setId(AppwallStyle.rootLayoutId);
        rootLayout.setVerticalGravity(8);

        {
            FrameLayout headerContainer = new FrameLayout(ctx);
            headerContainer.setId(AppwallStyle.headerContainerId);
            // The header height comes from the screen width, not the height, which keeps a fixed
            // aspect ratio. For example, a 1080-pixel-wide screen gives (int)(1080 * 0.526) = 568
            // pixels, since the cast truncates 568.08.
            headerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.526)));
            rootLayout.addView(headerContainer);
            {
                // Header layout, later stored as contentView. The banner fills it, and the title
                // strip, icon box and button are anchored to its bottom edge. Because they are
                // added after the banner, they are drawn on top of it.
                RelativeLayout headerLayout = new RelativeLayout(ctx);
                headerLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                headerLayout.setId(AppwallStyle.headerLayoutId);
                headerContainer.addView(headerLayout);
                {
                    Context headerCtx = Utils.checkAndSaveContext(ctx);
                    SketchImageView bannerImage = new SketchImageView(headerCtx);
                    bannerImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    bannerImage.setId(AppwallStyle.bannerImageId);
                    // CENTER_CROP fills the whole header without distorting the banner. It crops
                    // the banner's edges when the image aspect ratio differs from the header's.
                    bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    headerLayout.addView(bannerImage);

                    // Strip across the bottom of the banner that holds the ad title. It is as tall
                    // as the action button, so both share the header's bottom edge.
                    RelativeLayout titleStrip = new RelativeLayout(headerCtx);
                    {
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ColorGradient.dpToPx(headerCtx, 50));
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        titleStrip.setLayoutParams(lp);
                    }
                    // The left padding of 90 is more than the icon box's width of 70 plus its left
                    // margin of 10. The title text therefore starts to the right of the icon box
                    // that overlaps the strip.
                    titleStrip.setPadding(ColorGradient.dpToPx(headerCtx, 90), 0, 0, 0);
                    // ARGB color with alpha 0x60: a partly transparent black, so the banner stays
                    // visible behind the white title text.
                    titleStrip.setBackgroundColor(Color.parseColor("#60000000"));
                    headerLayout.addView(titleStrip);
                    {
                        TextView adTitle = new TextView(headerCtx);
                        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        // The right margin of 100 keeps the title clear of the action button,
                        // which overlaps the strip's right end. Because the title is single-line
                        // with END ellipsizing, a long title is cut with an ellipsis before that
                        // margin.
                        lp3.setMargins(0, 0, ColorGradient.dpToPx(headerCtx, 100), 0);
                        adTitle.setLayoutParams(lp3);
                        adTitle.setEllipsize(TextUtils.TruncateAt.END);
                        adTitle.setTextColor(Color.WHITE);
                        adTitle.setTextSize(16f);
                        adTitle.setId(AppwallStyle.adTitleId);
                        adTitle.setGravity(Gravity.CENTER_VERTICAL);
                        adTitle.setSingleLine(true);
                        titleStrip.addView(adTitle);
                    }

                    RelativeLayout iconBox = new RelativeLayout(headerCtx);
                    {
                        // Square icon box anchored bottom-left, with its bottom edge 10 above the
                        // header's bottom. Being 70 tall, it rises above the 50-tall title strip
                        // that it overlaps.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ColorGradient.dpToPx(headerCtx, 70), ColorGradient.dpToPx(headerCtx, 70));
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        lp.setMargins(ColorGradient.dpToPx(headerCtx, 10), 0, 0, ColorGradient.dpToPx(headerCtx, 10));
                        iconBox.setLayoutParams(lp);
                    }
                    // One unit of padding on each side lets the white rounded background show as a
                    // thin frame around the icon image.
                    iconBox.setPadding(ColorGradient.dpToPx(headerCtx, 1), ColorGradient.dpToPx(headerCtx, 1), ColorGradient.dpToPx(headerCtx, 1), ColorGradient.dpToPx(headerCtx, 1));
                    GradientDrawable gd = new GradientDrawable();
                    // GradientDrawable takes its corner radius in pixels. This value is not passed
                    // through dpToPx, so the rounding looks smaller on denser screens.
                    gd.setCornerRadius(10f);
                    gd.setColor(Color.WHITE);
                    iconBox.setBackgroundDrawable(gd);
                    {
                        SketchImageView imageView = new SketchImageView(headerCtx);
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                        imageView.setId(AppwallStyle.adIconId);
                        iconBox.addView(imageView);
                    }
                    headerLayout.addView(iconBox);

                    // Action button anchored to the bottom-right corner. Its width is
                    // WRAP_CONTENT, so it grows with the ad's button text plus 24 of padding on
                    // each side.
                    TextView adButton = new TextView(headerCtx);
                    {
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ColorGradient.dpToPx(headerCtx, 50));
                        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        adButton.setGravity(Gravity.CENTER);
                        adButton.setLayoutParams(lp);
                        adButton.setBackgroundColor(AppwallStyle.getMainThemeColor());
                        adButton.setId(AppwallStyle.adButtonId);
                        adButton.setTextColor(Color.WHITE);
                        adButton.setPadding(ColorGradient.dpToPx(headerCtx, 24), 0, ColorGradient.dpToPx(headerCtx, 24), 0);
                    }
                    headerLayout.addView(adButton);
                }
            }
            // Row under the header holding a theme-colored accent bar and the category title. It
            // is 40 tall with 6 of left padding.
            LinearLayout categoryTitleRow = new LinearLayout(ctx);
            {
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ColorGradient.dpToPx(ctx, 40));
                categoryTitleRow.setLayoutParams(lp);
            }
            categoryTitleRow.setPadding(ColorGradient.dpToPx(ctx, 6), 0, 0, 0);
            categoryTitleRow.setOrientation(LinearLayout.HORIZONTAL);
            rootLayout.addView(categoryTitleRow);
            {
                // Accent bar 4 wide and 22 tall, centered vertically inside the 40-tall row.
                LinearLayout accentBar = new LinearLayout(ctx);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ColorGradient.dpToPx(ctx, 4),
                        ColorGradient.dpToPx(ctx, 22));
                lp.gravity = Gravity.CENTER_VERTICAL;
                accentBar.setLayoutParams(lp);
                accentBar.setBackgroundColor(AppwallStyle.getMainThemeColor());
                categoryTitleRow.addView(accentBar);

                TextView categoryTitle = new TextView(ctx);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // This left margin is 10 raw pixels; it is not passed through dpToPx like the
                // sizes around it.
                lp2.setMargins(10, 0, 0, 0);
                lp2.gravity = Gravity.CENTER_VERTICAL;
                categoryTitle.setLayoutParams(lp2);
                categoryTitle.setId(AppwallStyle.categoryTitleId);
                categoryTitle.setTextSize(17f);
                categoryTitle.setTextColor(AppwallStyle.getCellHeadColor());
                categoryTitle.setPadding(ColorGradient.dpToPx(ctx, 8), 0, 0, 0);
                categoryTitleRow.addView(categoryTitle);
            }
            // The grid's MATCH_PARENT height, as the last child of the vertical root, takes
            // whatever space remains below the header and the title row.
            GridView adGrid = new GridView(ctx);
            {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lp.setMargins(ColorGradient.dpToPx(ctx, 10), 0, ColorGradient.dpToPx(ctx, 10), 0);
                adGrid.setLayoutParams(lp);
                // Three columns with 15 of spacing both ways. The vertical scroll bar is hidden,
                // but the grid can still scroll.
                adGrid.setNumColumns(3);
                adGrid.setVerticalScrollBarEnabled(false);
                adGrid.setVerticalSpacing(ColorGradient.dpToPx(ctx, 15));
                adGrid.setHorizontalSpacing(ColorGradient.dpToPx(ctx, 15));
                adGrid.setId(AppwallStyle.gridViewId);
            }
            rootLayout.addView(adGrid);
        }
        // Wrapper FrameLayout that is returned as the fragment view. The findViewById calls below
        // run on it and search the whole tree under rootLayout.
        FrameLayout wrapper = new FrameLayout(ctx);
        wrapper.addView(rootLayout);

        // adCategory indexes CATEGORY_KEYS directly, so it must lie within that array's bounds, or
        // this line throws ArrayIndexOutOfBoundsException.
        title = AppwallUtils.getLocalizedTabTitle(AppwallActivity.CATEGORY_KEYS[adCategory]);
        GridView gridView = (GridView) wrapper.findViewById(AppwallStyle.gridViewId);
        // The adapter starts with whatever getItems returns now, which may be an empty list.
        // updateVisibility replaces these items later.
        adapter = new AppWallAdapter(context, getItems());
        gridView.setAdapter(adapter);

        ((TextView) wrapper.findViewById(AppwallStyle.categoryTitleId)).setText(title);

        // GONE removes the header from layout entirely. In non-main categories the title row and
        // grid therefore move to the top instead of leaving a blank gap.
        wrapper.findViewById(AppwallStyle.headerContainerId).setVisibility(isMainCategory() ? View.VISIBLE : View.GONE);
        // Keeps the inner header layout rather than its container. updateVisibility looks up the
        // title, banner, icon and button views inside it.
        contentView = wrapper.findViewById(AppwallStyle.headerLayoutId);
        return wrapper;
    }

    /**
     * Asks this category's tab model to refresh on every resume. Only category 0 also refreshes
     * the featured-ad model and registers this fragment as its observer, so featured-ad changes
     * reach only the main tab, and only while it is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppwallTabModel.getInstance(adCategory).refresh();
        if (adCategory == 0) {
            AppwallTopAdModel.getInstance().refresh();
            AppwallTopAdModel.getInstance().addObserver(this);
        }
        // Debug log of the category index and the current time on each resume.
        YeLog.d("adCategory = " + adCategory + ":::onResume:::" + System.currentTimeMillis());
    }

    /**
     * Unregisters from the featured-ad model in every category. This pairs with the registration
     * that onResume makes only for category 0.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppwallTopAdModel.getInstance().removeObserver(this);
    }

    /**
     * Runs the base visibility handling first, then updates this tab. The header is filled only in
     * category 0, and only when the tab model has items or a featured ad exists. The grid is
     * refreshed in every case. For the header, the ad from AppwallTopAdModel takes priority over
     * AppwallTabModel.getTopAd(); if both are null, only an error is logged.
     */
    @Override
    protected void updateVisibility() {
        super.updateVisibility();
        CTAdvanceNative topAd = AppwallTopAdModel.getInstance().getTopAd();
        // Example: with an empty tab model and no featured ad, the whole header block is skipped,
        // and the method falls through to refresh the grid with an empty list.
        if (AppwallTabModel.getInstance(adCategory).getItems().size() > 0 || topAd != null) {
            // Any exception while filling the header is printed and swallowed, so the adapter
            // update at the end of the method still runs.
            try {
                if (isMainCategory()) {
                    CTAdvanceNative titleAd = AppwallTabModel.getTopAd();
                    CTAdvanceNative refreshTitleAd = AppwallTopAdModel.getInstance().getTopAd();
                    // A featured ad from the refreshed AppwallTopAdModel replaces the one taken
                    // from AppwallTabModel.getTopAd().
                    if (refreshTitleAd != null) {
                        YeLog.d("refreshTitleAd = " + refreshTitleAd.getTitle());
                        titleAd = refreshTitleAd;
                    }
                    if (titleAd == null) {
                        YeLog.e("refreshTitleAd -> titleAd == null");
                    } else {
                        // The header views are found inside contentView by the ids assigned in
                        // onCreateView, so the ids and the tree built there must stay in step with
                        // these lookups.
                        TextView titleView = (TextView) contentView.findViewById(AppwallStyle.adTitleId);
                        SketchImageView imageView = (SketchImageView) contentView.findViewById(AppwallStyle.bannerImageId);
                        SketchImageView iconView = (SketchImageView) contentView.findViewById(AppwallStyle.adIconId);
                        TextView buttonView = (TextView) contentView.findViewById(AppwallStyle.adButtonId);
                        titleView.setText(titleAd.getTitle());
                        buttonView.setText(titleAd.getButtonStr());

                        // Loads the ad's icon into the header icon view. placeholderIcon is shown
                        // while it loads and stays if the load fails.
                        ImageLoader.with(context)
                                .load(titleAd.getIconUrl())
                                .placeholder(placeholderIcon)
                                .error(placeholderIcon)
                                .into(iconView);

                        // Loads the ad's image into the banner view. placeholderImage is shown
                        // while it loads and stays if the load fails.
                        ImageLoader.with(context)
                                .load(titleAd.getImageUrl())
                                .placeholder(placeholderImage)
                                .error(placeholderImage)
                                .into(imageView);

                        // Finds the header FrameLayout by id within container. The featured ad
                        // view is added to it at the end of this block.
                        FrameLayout adCon = (FrameLayout) container.findViewById(AppwallStyle.headerContainerId);
                        // Hands the header layout to the featured ad before the ad view itself is
                        // moved into the header container.
                        titleAd.addADLayoutToADContainer(contentView);

                        // Detach the ad view from its previous parent before adding it to the header
                        if (titleAd != null) {
                            // An Android view can have only one parent, and adding one that is
                            // still attached elsewhere throws IllegalStateException. Clearing the
                            // old parent first avoids that, but it removes every child of that
                            // parent, not just the ad. AdapterView parents are skipped because
                            // AdapterView does not support removeAllViews and throws
                            // UnsupportedOperationException.
                            ViewParent parent = titleAd.getParent();
                            if (parent != null) {
                                if (!(parent instanceof AdapterView)) {
                                    ((ViewGroup) parent).removeAllViews();
                                }
                            }
                        }
                        // FrameLayout draws later children over earlier ones, so the ad view is
                        // placed above the header layout already in the container.
                        adCon.addView(titleAd);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs whether or not the header step succeeded. It replaces the adapter's items with a
        // fresh getItems result, then notifies the grid so it redraws.
        adapter.updateItems(getItems());
        adapter.notifyDataSetChanged();
    }

    // In the main category the first item is left out of the grid
    private List getItems() {
        // Reads the list from this category's tab model on every call, so the result reflects the
        // model's current contents.
        List ads = AppwallTabModel.getInstance(adCategory).getItems();
        // Non-main categories show every item unchanged.
        if (!isMainCategory()) {
            return ads;
        }
        // Example: with 5 items the grid gets items 1 to 4 (4 entries), and with 0 or 1 items it
        // gets an empty list. subList returns a view backed by the model's list, not a copy.
        if (ads.size() > 1) {
            return ads.subList(1, ads.size());
        }
        // Collections.emptyList returns an immutable empty list, so the grid shows no cells.
        return Collections.emptyList();
    }

    /**
     * Builds the view shown when there is no data: a full-size frame in the main background color
     * with a centered indeterminate ProgressBar sized by getMediumSpacing. The view is added to
     * container and registered through setEmptyView before being returned. It uses the context
     * field, so onCreateView must have run first.
     */
    @Override
    protected View createEmptyView() {
        FrameLayout emptyView = new FrameLayout(context);
        emptyView.setBackgroundColor(AppwallStyle.getMainBackgroundColor());
        container.addView(emptyView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams loadingLayoutParams = new FrameLayout.LayoutParams(
                AppwallStyle.getMediumSpacing(), AppwallStyle.getMediumSpacing());
        loadingLayoutParams.gravity = Gravity.CENTER;
        ProgressBar progressBar = new ProgressBar(context);
        // MULTIPLY tints the progress bar's indeterminate drawable with the theme color.
        progressBar.getIndeterminateDrawable().setColorFilter(
                AppwallStyle.getMainThemeColor(), PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(loadingLayoutParams);
        emptyView.addView(progressBar);
        setEmptyView(emptyView);
        return emptyView;
    }

    /**
     * Builds the loading view: a full-size frame in the main background color with a centered
     * SketchImageView, sized by getLargeSpacing on both sides. The view is added to container and
     * registered through setLoadingView. Like the empty view, it relies on the context set in
     * onCreateView.
     */
    @Override
    protected View createLoadingView() {
        FrameLayout loadingView = new FrameLayout(context);
        loadingView.setBackgroundColor(AppwallStyle.getMainBackgroundColor());
        container.addView(loadingView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        SketchImageView spinner = new SketchImageView(context);
        FrameLayout.LayoutParams loadingLayoutParams = new FrameLayout.LayoutParams(
                AppwallStyle.getLargeSpacing(), AppwallStyle.getLargeSpacing());
        loadingLayoutParams.gravity = Gravity.CENTER;
        spinner.setLayoutParams(loadingLayoutParams);
        // Displays embedded image data directly instead of loading it from a URL.
        spinner.displayImage("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAIYAAACGCAYAAAAYefKRAAAAAXNSR0IArs4c6QAAFjtJREFUeAHtnAfYHUW5x8mlBxAMkAtISUJv0i+QAE8AQYgXudJFRQREpYlKEUEgFOkIShEIqOFBqvKIIkXhgiSELnBpoYaAGKpICwnt/n7J2c/9JnPOd8runj0n3/95/tmdd2Zn3nnn3Zl3Zs+XAePHj5+jizE3fVsFDqtwCNel4WJw0cp1Hq5zwYWgeBt+CKfB11N8gftJFT7FdSL8AHYlNEi34D/oyGpwU7ghXKuSduAbQeIgPrNEjQenk/cYfBhOgOMq6Y+5djwGdPiMsRQjMApuC0fCQbCdeJPGb4E3VvhiO5Vppe1OdIxl6PCucDe4LhwAy4p7UOwqeDWcXFYlY3p1imPMi/I7w32gS4XLRifhE5S9A14CdZSpsNQou2Msi/UOhHtCA8Zm4HT+KHwGPg99c6dAA8s34HvQYNOgUxhjzAUHQgNUuSRcDg6Bw+Ca8D9hM/gnD42BP4cGtKVEWR1jNax1GNwdurOoFw60geCdFRoYKssDg6l0bTgcjoAGvDpVvXBHcyU8Geq4pULZHGMFrHMcNIaoZ7lwir4HXg8N+O6H7doVOMvoJNvA7eAasB6o7xVwNHyyngeKKFMWx3CZ0CH2gfXMEA9Q7jLoev0iLCOc9YyLDJJXqUNBl7ML4THwtTrK51qk3Y4xJ737FjwRLtJHT98i/3J4EXRm6BS4azJg3hfuCOeDteCW15fEGERnaQva6RiuzxdDt5y18BKZZ8ELoM7RyTAu2R/uB/sKpu+jzDfhg7Bw1LOOZ62UJ5HHQmODWk5hxO5bNhSeBjvdKejCHK9Alwp3OIfCWkvG+uTfC51N54aFomjHcK29C2qcap3VWAfDlaDLxnTYbXCLfDrU6Y+G78AYDGh/BMdD7VEYinSMPemVscE6VXrnenoeXBmeDd+H3Q4d4njooF8CP4ExbIDQgPtrscw8ZEU4hjPDufCXcGCVTthpO+/6m9e5Q5WmSyH+B1rsDTeDfrWNYQGEY6FBabXZNvZcU7K8HcMA62ZosBWDs4JTpYdDbQmyYkq1UTaOtv0qfCKstiM5gLxbobbNDXk6xopofTccWUX7J5BvBE+C1YxQ5dGuFk+jd0fBkXASjGEThBOgNs4FeTmGy8J4OKyK1r9Cvh58qEp+v3im/Zw9rqlijBWQG8j7cmWOPBxjC7R0qls8oq3fB74DvwGNzPtR2wJu0XeBh8LYrDoI+V/gljBTuB3KEip4HYwFmW5Dd4B3wLbjvfeq++XAgTH126ayOxW3tg/Dq+DCMA2D0j/AL8Gb0hmt3Gd58jkSRa6HMas+i3wb+BRsC2o5Ql8KlchR1kTXP8JlIzrr6aPg7ZG8hkVZLSXWcymMOYW7jRGwLU6hQ7TiFOg94/mknlbrsr4W8H88uzF8PFKHtne2dofXMrJyDOOJpSPa3INsJJwSyctFlB7AvAYxaSOXDvRd6UsUGQn/Fin6KWQuKwamLSErx3gZLZ4ONNEptob/CuS5JNsxWEmbeTlgDUO9Qt4WMHb240t6A/TaNLJyDBXYHrpF9RTv13ArmLtTJINDW21FokeBTvImHfbFeyzScWeMa+E8kby6RFkGn3U1mEWhAo3fkroFBa0u4R52xZbyc5Af2Ewnspwxmmm/oWeSt7Khh9pYuCB9X6SLo2Bsdvb4fI9mTNARjlGQgZuxX13PFKC/u5Ud4UcRhc5DtlJEXlNUascowKA1jZN1Zs79uQV9fxjR2QOwy2BD8UYpHSNnA0ZsV6wox/6dQU9i31bWR350I70snWNotNkFOfTV4/O94aSIDQ9HtnZEHhWVyjFyMFS002US5tDnt+jfV2AYb/hdbAycE/aJ0jhGDgbqs/NlKWDfM+7/nfTt5Ej/1kPmTqVPtN0xcjBKn52uFPD42HXXn9L5lj0DT4QtnRjyfNPI2DmORxF/DBXiWAR99rGtjpGxIUIDVEsbpR8JdYTR0K3cQnAY9GeGHu3/BOb60znqjyJDm/hLsG/C8AfGiyCz3zXRNsfI0AA1O5jKdPB/DJ+FJ8BqA+9McgTUcU6Fg2GhyNA241B8bER5HcYXoira4hgZdrxqx1IZDvRhUIc4DtY70D53aOU5Z5ClYCfCWfCdQHED0WMDWa9k4Y5RoFM4Q/jm6xCnwGozBFk14dKTzCDWs2TN0hllZminl1BJvUPsimD1UJikC3WMDDub6B+76hDOEEmssGisUBOy+Sr1usRo6GWaqKOhRzK011k0/GrQuGOvnaIozDEy7GS0IwgHQo+EdQgHrt4lg6INYX5KJ453Gve5LjEZ2c2lxHgpxJcRLBsKTRfiGBl1Lqa/Mh3CqV6HOAnm5RBU3QvzkDoE2u5PYdTAyMuCc1HktUCZuUkfGMhmJHN3jBydwqndY95kyShk7Y8Y0Rnk4IoeTtmfiZRpSZSRDaeixC8iiuyFTFv2Qq6OkVGHeilMIhkI13pP99rlEKFevn3fhep1Bsx0BsnIlj9DLx0kjUEk/GTfC7k4hp3IqCNpZecl8X3oLsOpO9e1nfqbRaKnDqKeyzVbUfhcBjY1AP1tWC9pzzV6IVPHyMkhnOa+B10yfBOXgJ0AzwqSJUYHGVYSpS+M6LEZsiFpecOOkQx+7JquOKP7H1CPDnEmXDqjOouuJu0gZ9P4p1tRIINZYxztPxnoMIC0O5QeNOwYPU/me+MscRc8HWYezOWretXaNf5B8CG4cNVS+Wf47eQ3kWZ6xRlldYzPofiGEeW7QeTB2HZt7siVkfbXQ9YzKzfsGAX9JP6FiOLdJIp9Dq+7fxksJ7b/SKTBbRJZw47hgwU4h9PtftATu27CdDrjzuq+EnTqjxEdWnMMKyzAOc6nmRXgBbbXBRhLH1aE7lBaQka2vyGixJbIZkwWTc0YkQrzEr1Mxd+GG8E/59VIzvW6CxgJvw4nw5aRwVKiDhPg24Eyi5Ce8cW17I6R6H03N1vDXeDjibDk1+fQT2fYFN6eta4ZOMcH6OTOL8QIBWV0jJXQSwfoiZBVtIKrua4G/bpZ1vjDOOIYuDIcC0MMRWD/vLYbzmYhhisom2N4AjcRup3ySPlIGIOfu40/zolltlF2MW0bRxwHfSNDjEbwFLR/Xtu9Jb8THUK4bS2dYxyS0nIe7k+A7lA2T8mTW+OPA+E6MBZIJeWKuP4vjfim7QMnRxr8PLLH4NEw+bsOr5ZvJ7RtCGe6eVuaMTKKjtOKxfT5LAVuhb6Ni6ULV+4f5DoKbg9jHa0Uy+XyJLXuCreABnMh/K5zKbwRrhpmkh4QkdUtyiDO8KPalKBBHXbl2EAE5QpNTqvR2l7kucxUe8uuI29t6DlB+IMURJnCaN5lzrfrqio1fwe5jvPVKvmKp9fIKyrrkUhDy7fsGDnMGhE9e0SDuLsIOoOs1SPtfeM5QSbnBb2r7Un9olL/T3okvW82IHkHPA8u1DurlCljuRBDW3aMsMaC0sYcLiHGILHp+E3kzhw6zx9gFvgLlRgsOhMY34SYC8Gp8B64SZhZ4vSkiG5DMnGMgmeNdD+czl1evpgWpu4fruRty1VHagaP89AOcCvooMewE0J3Gf4dSqfB85YQn8nEMcJaC067bPweXgZjZx+qY/Dn7sVdTOxtRzwLnHU8L1kNXjtL7kzBUC6ercghsBNhABpi0cwco42zRtKp3bnxrf1uIohcz0G2AvR3HrXgL6qXh6fVKOTsYHDpbNHJiAXqgzNzjJJYZj70OAuOhyOq6PQOcgfVmeCqoMx1pD3gOQC+EeQlSeMbl5RToXFFpyM2YwxKHMNg6XuwpaCpBLNGMkjDuRkHz4bzJ8LgauzgGcQoeCX0mHp7+ACMwR3G+dAd0QaxAh0qey+i93w6htG726szK1fT3YKD6IjT/ddqdOgG8naDxgnVsDcZ1uOX3m7DR5EOzaljHBFkhOkgu+OSBqRjodtW44tGsCqFDVzHwCUaebCDyrq0hlhQx1gskIbpILtjk/+N5m5t/V5RD06k0GPQ7xyzHXQMj3dDdMKJXahzPWn7OxreCxeo8sCnkT8Mf1Qlv9vEC0Y69I6G+jiSobybsT6du6ZKB92ZrFklrxvFc0Y69ZEOMDWSUe1tihTtWNE2aO7hWBoeobe0M0tX1iH3AyN6vq9jxPbri0cKd6PIr6NphOl0Xrfex8b6DR3j1UiPF43IulEULqOxrVs39jvdp9hm4xUd4/V0qcr94IisG0WhY4Tpbuxz2KfYjPG6jvH3sCTpIRFZv6g7LTA00q2/6xiTIhlDIrJ+UXdaIDbWk3SM2Pd4vyz2Y/awQGysn9Mxno70f42IrC5RiT6k1aVvf6E5YmP9jI7xBPwgMJDfBWJBSVCsP9lOC2TwEjrG4Tcgd2YTdQydwm8CIfzFUz+62wIe6IXwK/I0HUM8NPPS69+Ne6X6E91ogeGRTt2nLHGMCZEC1X4BFSnaL+pQC8SO/2f4QuIY/hQuhDPG3KGwP901FnBsN4r0ZoYvJI7xKAX8VXQaC5KITTXpMlnf+/eqsxPa+ZtRX/zw5xX6wCMOQOIYHgXfoiCAXyCLRLg7KrLtdrTVzm8z20Y6fCuyGZ8FEsewzI2RgttFZH2KWthG+fvL2Qn+YLld+EKk4R779+UYq/Owv3ssCpfQ0BNFNdbmdh6n/Sua1aGFl88mV4GxHyPdlOiTdowXEd6fZKSuu6Tu675tUnGn1g3gtXU31JkFfTMN/Nq1lOwaMZt/NvFCIk87hrJrkozUdXfuB6TSed++QwM7wC/DSbCbMIXO7AX9W5a3mu1Yky9d0pxjqW1D/DYtCB3jcjI/SRfgfiUY2+8GxWZNttgBp9mV4Rmz1tyRkvMr/fllm7V3LLVrGo55r2UtdIznKfDX9BOV+29FZHWJWnSO6TRyCHTavb2uBstX6F5U2hzuB5ueJZJutWhPq9k3qSt1vYP7Z1Ppnu1qWnZROlG5d2pv56+67qb9kXB/+C7sBHyIkofC/4K3wZaRgVMsjhI7RhS5MJSFM4b5rjXhD4TnR3agmc0ggw4lzZ7HzYpwbCIo6fXqip6nZ6VfRjb0TzYdyzT+SeJ3aYH3Mcd4H7nbxhDfRhD7qXlYLprOqGPW/Q/4dWgANxGWCS7FO0F3cpNgmaBDOIYhLkYwNRTGHMMyP4fhKeRiyFwnm0aGzqEObvlWgSeaKAHORAeDul7RfRZ6ZWQ3x84xTMPlzrGeBdUcYzIlL5+l9Mz/YcZvKGXCUSizBry5TUoZuHn28gM4LWsdMnIKx+ywiG6/QeZYz4JqjmHBU+GMc/PUUwYvB6fSDd9m1NGw3UcRfB5+A74SZuaU/hf1+hZuBu/Lo40MbeWYDQ50dGxPC2Q9yVqOobGv7Cn575vDuV3y38nG7zLscNj4rxB47nJBmJFx+lLqc9nwbKLscKwcsxCO7SOhMEnXcgzLHAtdh9JwWjopLWjmPkfn8E02yPJNvr9B3Qb0Uf4x8reGe8CX+yjbUnaG9nGsHLM0HNPRaUF435djPMkDsXMNDbNJWFmj6Qw7H2vatX99+ENYbe2fL3jQyL0ajiNjdfjnagWykmdolxHo5FiFGINgYihMp/tyDMseA8Mf8fhm6TDzwrLjFBR0eYntFvxwmMZT6UTl3t2Py4Z2yB0ZOoVj4xiFs6BjeXRfHanHMV6lkmMjFblV/HFE3pBIQ2RojGptTyZjJ+j5guuqy8AJMAwa70F2JJwCfaP2hKOgM2fuyNgOR6HwqhGlXUIc05oYMH78jJ/41SxE5lzwbrhuUNDPxpvCCYG8qWQG/5t+U+22+6GMHcLubAxdSuc0kcID3G8IjTFqop4ZwwqsaO/K1XQCG3Yv/KlE0Mo1BwO1ok4hz+bQZ8fCMQmdwjHcB/bpFJSJHokrj+FBhK7XIYYg8Fg1XMvCcnWlNVQOxqqr7aIL5dBPx2AMHBLpy6nI/haRR0X1zhjJw8dxE9sCun578pcZcjBaZrq1WlGOzv99dNs5op9jZmxRNxp1jOnUvDt8N9LCyci2jMibFuVowKZ1auXBnPuj7WMzumP1FejY1Y1GHcOKjdA9Cg7hmuaWcM0wo9V0zgZtVb0+ny9Af22u7cO4Qt32hzXPLCwUohnHsI6x8NywMtILwz/BpSN5LYsKMHDLOqYrKEhfba3NtX0Ix+jXobCedLOOYd2uZ7G9roreBBeHuSAxuNcyItGvAN20sbaOvYh3IneMmkIrjuGa9SX4dKTl1ZDdDBeJ5GUqKotzJM5QoD7aVqfQ1iEck/+BDcUV6UpacQzr8QRt28rVdBprk7gV5jZzJI21YVCSpmdsrQt0hqTdxbjRtuskgtS11pikitW+bdUxrF3v3A6+bSKAit8OlwrkuSUTJ8mtgUrFRbUT6Ye2/CuMOYVj4FjEZnHE9SMLx7A1j8u/CN8zEWBV0h6ZrxHIc002MnD1vvFJnfWWz6GD2lBbatMQ2t4xcCxaRlaOoSK3wR3hVBhiWQTj4FZhRt7pWoOZ5KlDtcFOylTLz1v/VP2f414bassQ2lzb3xZmNJuu9yNaI/V70PJ7uEDkoQ+RHQHPgP71Uz/6tsAAiri78ABxrkjxd5FtD2+J5DUtynLGSJRQQb379USQutqx0+BVMJMPb6m6u/FWG10BT4cxp3gDubbO1Cmor6GPaJavF3dRcGNYLQjy28qDcDjsR9wC2saPXrvEs2fY1j/d1NaZI48ZI1HSX0PpHLFDMMsMhe5YToD+2qgfMy2gLbSJthk2UzTLv9pU22rjXJCnY6jwa3BzeK6JCJwe/cWUs8cmkfzZTaQNnCW0ibaJQVtqU22bG/J2DBX/AB4A94AGSjGsgtA3xN91LBkr0OUy+2zftUFsK2r3tZ021JbaNFcU4RhJBy7lZl14fyIIruqyF3wSHgUXhN0O+2hf7bN9rzYe2mw9qA0LQTVF8mpcA7g2ngQ/rNKIxjoePgsPgeX8UoZiLcA+2Tf7aF+rvQTaSFtps4mwMORxjlGv8n5LGQN9E2rhNTLPg66tr9Qq2AF5g9Fxf7gf9HtHLTxA5t7Q+KtwFD1jpDtoh91ueXjzZjojuNeAR8Pn4Vi4Gew0qLO62wf7UssptIU28dfcbXEK2p2jnTOG7SfQUKPhvrBaNJ6U9foE9ODnyso9l9LBgHpXuBv0vi+4bFwI/cMmZ8m2oiyOkRhhZW58ozRmvbPZw5S9Ht4I/XFKtdiFrFyhQw+H28AvwM/CevAxhXRwX4xC44haypXNMRJd1+DmcOgbN3cirOP6NmUmQA+AvDoVvwrzwOJUujY0MBxRuS7EtV645dQhToGP1PtQUeXK6hhJ/5fh5iC4FxyUCBu8TqG8hn8GPgcnQ2V+y5F+rp4OPScQC8B5oDuHRStcguuycAhcAeq4ypqB3zcugT+DLzRTQRHPlN0xEhvMz80O0BhkUzgAdhL8knwHNIb4HZwKS41OcYy0EZcjsTN0mVk/nVHC+/vQyeXiavh8CfWrqlInOka6M0uTMNiTW8JFYDvxJo3fAg2E5YuwI9HpjpE2uruY1aFLzUZwLbgqbCR4pXjdMHh8HD4E74LjoLGMu4yORzc5RmwwdAqdY3k4pEKDyCSo9GqgOS802BQGo9OgAWkSoHo1UDR4nQQNZHWK3D9m0UZb8P95nYcJpKXwvAAAAABJRU5ErkJggg==");
        // FIT_XY stretches the image to fill the square bounds exactly, ignoring the image's own
        // aspect ratio.
        spinner.setScaleType(ImageView.ScaleType.FIT_XY);
        loadingView.addView(spinner);
        setLoadingView(loadingView);
        return loadingView;
    }

    /**
     * Supplies this category's data model to the MvcFragment base, using the same
     * AppwallTabModel.getInstance(adCategory) call as onResume, updateVisibility and getItems. If
     * the base calls this before onCreateView reads the arguments, adCategory still holds its
     * default of 0.
     */
    @Override
    protected DataModel createPresenter() {
        return AppwallTabModel.getInstance(adCategory);
    }
}
