/*
 * Stateless comparator whose swapped arguments reverse Integer.compare: prices 50 and 100 give
 * compare(100, 50) = 1, placing 50 after 100.
 */
package core.app.util;

import com.cydarix.lite.randomvideo.livechatcall.Model.ConvertRs_RvcS_Getset;

import java.util.Comparator;

/** Orders coin packages by price, highest first. */
public final class ConvertRsDescendingComparator implements Comparator<ConvertRs_RvcS_Getset> {
    @Override
    public int compare(ConvertRs_RvcS_Getset a, ConvertRs_RvcS_Getset b) {
        return Integer.compare(b.getPrice(), a.getPrice());
    }
}
