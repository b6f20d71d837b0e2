/*
 * Supplies fixed text layouts for numbered levels: getLevelRows turns a level number into an array
 * of twelve strings, and the string at index i comes from the local rowi. Levels 1 through 50 each
 * select their own hard-coded layout. Every other int, including 0, negatives and 51 upward,
 * selects the default layout. Nothing is stored between calls, so the result depends only on the
 * argument. The class gives the characters no meaning; it only hands the strings over in row
 * order.
 */
package app.assets;

/**
 * Has no fields and only a static method, so it carries no state. Being final, it cannot be
 * subclassed to swap in other layouts.
 */
public final class LevelData {
  /**
   * Picks a layout by exact match on level and always returns twelve entries. The result is not a
   * rectangle: level 1 has five zero-length rows, and levels 2 and 3 have rows that end well
   * before others. Reading a fixed column therefore needs a length check first, or charAt throws
   * StringIndexOutOfBoundsException. Character placement also varies: most layouts put a '0' near
   * each end of row10, but levels 1, 10, 11, 20, 30, 31, 40 and 50 contain a single '0', and
   * several others place theirs in rows other than row10.
   */
  public static String[] getLevelRows(int level) {
    // These twelve locals have no initial values, so Java's definite-assignment rule makes every
    // case, default included, set all twelve before the return reads them. If one assignment is
    // dropped from any case, compilation fails instead of a null row slipping through. An
    // initializer such as null on these lines would remove that check.
    String row0;
    String row1;
    String row2;
    String row3;
    String row4;
    String row5;
    String row6;
    String row7;
    String row8;
    String row9;
    String row10;
    String row11;

    // Matches level exactly, with no clamping or wrap-around. So 51 does not map back to 1, and 0
    // or a negative number reaches default like any other unmatched value.
    switch (level) {
      // Rows 0 to 4 are zero-length strings, the only layout here with empty rows; row5 through
      // row11 carry text. This level has a single '0', near the right end of row10 and followed by
      // a space and an '8'. Row10 does not start with ' 0' as most other layouts do.
      case 1:
        row0 = "";
        row1 = "";
        row2 = "";
        row3 = "";
        row4 = "";
        row5 = "                                        9999            9999            9999                        ";
        row6 = "                        9999                                                                        ";
        row7 = "                                              999  999                                              ";
        row8 = "                                        qwwe  ppp  ppp  qwweooooooooooooqwwe     9999   9999        ";
        row9 = "                        qwwe            assd            assd            assd                        ";
        row10 = "        2       21      assd      1   h assd          h assd    h       assd         2     h 2   0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwweassdqwwwwwwwwwweassdqwwwwwwwwwweassdqwwwwwwwwwweassdqwwwwwwwwwwwwwwwwwwwwwww";
        // Each case ends in break. Without it, control would fall into the next case and overwrite
        // all twelve rows, so asking for level 1 would return the level 2 layout instead.
        break;
      // Row lengths differ here: row0 stops right after its '999', and rows 1 to 9 also end before
      // row10 and row11 do. A column near the right edge therefore exists only in the bottom rows.
      // Row11 has an interior stretch of spaces between its first 'assd' and its 'asssssssssssssd'
      // segment.
      case 2:
        row0 = "                                                                                  999";
        row1 = "                                                                   9                    9";
        row2 = "                                                            tyyu  999         9         9";
        row3 = "                                                          o       999             tyu   9";
        row4 = "                                                        o          9                    9";
        row5 = "                                          9999    9n9 o                       i         9";
        row6 = "                          9999                    ppp                                   9";
        row7 = "              8 9 9 9h9 8                                      8    2   h8";
        row8 = "               ppppppppp                  qwwe 8   2    1 h  8  tyyyyyyyu 8      1      g 8";
        row9 = "                          qwwe            assd  qwwwwwwwwwwwe              qwwwwwwwwwwwwwe";
        row10 = " 0 1    2       21        assd      2  h  assd  zxxxxxxxxxxxc              asssssssssssssd     2 0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwweassdqwwwwwwwwwweassd                             asssssssssssssd  qwwwwwww";
        break;
      // Row0 and row1 are the same short string, ending after 'assssssd'. Row3 ends right after
      // its '344445', and rows 3 to 6 start that same '344445' one column to the right of where
      // row0's 'a' sits. Row9 also ends early, after 'tyyu', so lengths vary across this layout as
      // in level 2.
      case 3:
        row0 = "                  assssssd";
        row1 = "                  assssssd";
        row2 = "                  zxxxxxxc                                             9999   9999";
        row3 = "                   344445";
        row4 = "                   344445      9999    9999                           8  h 8 8  h 8       bb    9";
        row5 = "                   344445                          bbbb        bbbb    tyyu   tyyu              9";
        row6 = "                   344445g    8 h  8     g               9999                         bb   h    9";
        row7 = "                  qwwwwwwe     tyyu    tyyu  9999                     8 h  8 8 h  8      tyyu   9";
        row8 = "        9999    2 assssssd                         qwwe        qwwe    tyyu   tyyu  8    8      9";
        row9 = "               qwwsssssssswwe                      assd  qwwe  assd                  tyyu";
        row10 = " 0   2    1    assssssssssssd              8 qwwe  assd  assd  assd      1   2   7             7 0 8";
        row11 = "wwwwwwwwwwwwwwwsssssssssssssswwwwwwwwwwwwwe  assd  assd  assd  assd   qwwwwwwwwwwwwe          qwwwww";
        break;
      // Rows 0 to 2 hold only spaces. Rows 8 to 11 repeat the same left-and-right pair of stacked
      // segments four times across the width. Within each pair, rows 9 to 11 leave a run of spaces
      // between the halves, while row8 fills that gap with 'o'.
      case 4:
        row0 = "                                                                                                    ";
        row1 = "                                                                                                    ";
        row2 = "                                                                                                    ";
        row3 = "                                      99                  9    9                 9   9              ";
        row4 = "                                     9  9                  9  9                 9 9 9 9             ";
        row5 = "              999999                9    9                  99                     9                ";
        row6 = "                          9b9b9                                       9bnb9                         ";
        row7 = "                    h     ppppp      g                   g            ppppp    g                    ";
        row8 = "           qweooooooqweh         qweoo  ooqwe          qwe  oo  qwe          qwe   o   qweh         ";
        row9 = "          qssd      asse        qssd      asse        qssd      asse        qssd       asse      8  ";
        row10 = " 0     2 qsssd      assse 1    qsssd      assse    2 qsssd      assse   1  qsssd       assse     0 8";
        row11 = "wwwwwwwwwssssd      asssswwwwwwssssd      asssswwwwwwssssd      asssswwwwwwssssd       asssswwwwwwww";
        break;
      // Row0 holds only spaces. Row11 breaks its 'w' run twice with long stretches of spaces, once
      // after its first 'e' and once after its second, so the bottom row is not continuous in this
      // layout.
      case 5:
        row0 = "                                                                                                    ";
        row1 = "                 999999                                           8 b bnbh             999          ";
        row2 = "                                                                   ppppppp                          ";
        row3 = "                8  h1  8                                 99                       999 8h2 8  99     ";
        row4 = "                 tyyyyu                 8 9 9 9h                  8 9 9h9              qwe          ";
        row5 = "                                         ppppppp     99      99    ppppppp   999 8 1 8 asd 8 1 8    ";
        row6 = "                                                         qe                       qwe  asd  qwe     ";
        row7 = "             p   n        p             8 b b bh         ad       8 bhb b      g8 asd  zxc  asd     ";
        row8 = "            pp   p        pp        1    ppppppp     qe  zc  qe    ppppppp   qwe  asd       asd     ";
        row9 = "          bppp            pppb    qwwe               ad      ad              asd  zxc       zxc     ";
        row10 = " 0 1      pppp  7   2  h  pppp    assd       h  1  8 zc      zc 8  h1        asd                 0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwe              qwwwwwwwwwwwwwwe               qwww";
        break;
      // No row is blank here; row0 already carries 'bb' and '999'. Row11 has gaps after its first
      // 'e' and between several later 'd' and 'a' segments, so the bottom row is broken in many
      // places.
      case 6:
        row0 = "                                                    bb                                         999  ";
        row1 = "                    9h                                                      9999                    ";
        row2 = "                  ppp                          999 tyyu   999      b9b                       9      ";
        row3 = "                                        999         35           ppppp 8        g              ooo  ";
        row4 = "                   bb                               35   8h  8          qwweooooqwwe                ";
        row5 = "                8     8  8 9h8            h    qwe  35    qwe           assd    assd    8    o      ";
        row6 = "           9999  qwwwe    ppp           qwe    asd  35 9  asd      h    assd    assswwwe            ";
        row7 = "                 asssd             bb   asd   2asd  35 p  asd   nqwwwwwwwwwwe   assssssd   h8       ";
        row8 = "            7    asssd    bb   8       hasd  qwwwwwwwwwe  asd8  passssssssssd   assssssswwwe        ";
        row9 = "           qwwe  zxxxc    2     qwwwwwwwwwe  asssssssssd  asd qwwsssssssssssd   assssssssssd   b    ";
        row10 = " 0  7  1   assd         qwwwe   asssssssssd  asssssssssd  asd asssssssssssssd   assssssssssd   p 0 8";
        row11 = "wwwwwwwwe  assd         asssd   asssssssssd  asssssssssd  asd asssssssssssssd   assssssssssswwwwwwww";
        break;
      // Letters stack in columns across rows. For example, the 'r' at index 16 of row10 sits
      // directly above the 'f' at index 16 of row11. Shifting one row left or right separates such
      // pairs, so keeping them aligned requires the same shift in neighbouring rows.
      case 7:
        row0 = "                                                                                          9999999   ";
        row1 = "                                        999                                                    b    ";
        row2 = "                                                                 9       b               8 2  h  8  ";
        row3 = "                                  999  8  h8                     9 8  1 h 28 9   b       9tyyyyyu   ";
        row4 = "                                        qwe      b      99          tyyyyyu  9 82    h 8 9          ";
        row5 = "                                    h8  asd  8 h p8 99                          tyyyyyu             ";
        row6 = "                    8 b9bh8       qwe   asd   qwwe               i     9   9   9                    ";
        row7 = "                     ppppp  8     asd  qssd   assd      qe    n    9   9   9 i 9   9   9 i          ";
        row8 = "                             qwwweasd nzssd   assd  qe  ad  h p 8  9               9   9            ";
        row9 = "            b   1            asssdasd p asd  qwwwwwwwwwwwwwwwwwe   b   1           b                ";
        row10 = " 0  7           r  8  7 2 h8qwwwwwwwwwe asd  asssssssssssssssssd       i  qwe  r       1  qwe    0 8";
        row11 = "wwwwwwwwe  qwe  f   qwwwwwe asssssssssd asd  asssssssssssssssssd  qwe     asd  f  qwe  r  asd  qwwww";
        break;
      // No row is blank. Rows 7 to 10 build columns of 'p' that widen downwards; the first stack
      // reads 'p', 'pp', 'bppp' and '7pppp' from row7 to row10. Row11 has gaps between its 'e' and
      // 'q' segments.
      case 8:
        row0 = "                                                                                           999999   ";
        row1 = "                                           8 b b bh8                                           b    ";
        row2 = "                                            ppppppp                                           h     ";
        row3 = "                                                                                           tyyyyu   ";
        row4 = "                                           8 b bhb 8            9   9                               ";
        row5 = "                                       p    ppppppp            9     9                   o          ";
        row6 = "              h             h         pp                      9       9                             ";
        row7 = "              p   p         p   pb  bppp   8 bhb b 8     9   9  p   p  9             8    h 8       ";
        row8 = "             pp   pp       pp   pp  pppp    ppppppp            pp   pp  9     9999    qwwwwe        ";
        row9 = "           bppp   pppb   nppp   qwwwwwwe             b   b   nppp   ppp     b         zxxxxc        ";
        row10 = " 0  7     7pppp   pppp  7pppp   assssssd  8 h   7    p   p h7pppp   pppp    p h    p             0 8";
        row11 = "wwwwwwwwwwwwwwe   qwwwwwwwwwe   assssssd   qwwwwwwwwwe   qwwwwwwe   ppppp   qwwwwwwe           qwwww";
        break;
      // Row0 holds only spaces. The right-hand '0' in row10 is followed by 'h' and then ' 8',
      // forming '0h 8', rather than the ' 8' directly after '0' seen in most layouts.
      case 9:
        row0 = "                                                                                                    ";
        row1 = "                               9 9 9                                                                ";
        row2 = "                               ppppp                           9 n 9                                ";
        row3 = "                                                               ppppp            99                  ";
        row4 = "                             8 b bh8                                                                ";
        row5 = "                              ppppp              99            9 9h9        b  8h18                 ";
        row6 = "            999                         99                     ppppp      8   8 qe  b               ";
        row7 = "                  9 9 9    9 9 9                8h78                   81  qwe  ad 8                ";
        row8 = "           8  h8   b b     ppppp       8 k8      qe   b      8  7 2 h8  r  asd  zc  r      1        ";
        row9 = "            qwe 8   h7  8         7     qe   1   ad       1   qwwwwwe   f  asd      f      r        ";
        row10 = " 0  7       asd  qwwwwwe 8 7 2h  qwe    ad  qwe  zc   r  qwe  zxxxxxc   f  zxc      v      f 8  0h 8";
        row11 = "wwwwwwwwwwweasd  asssssd  qwwwwwwwwwwe  ad  asd       f  asd            f              qwe f  qwwwww";
        break;
      // Rows 1 and 2 hold only spaces. This layout has a single '0', at the left of row10, and
      // row10 ends in spaces with no '0 8'. Row11 switches from 'w' to a run of 'p', then to
      // spaces, before the 'w' run resumes near the right.
      case 10:
        row0 = "                                                                  999999999                         ";
        row1 = "                                                                                                    ";
        row2 = "                                                                                                    ";
        row3 = "                                                                  h     h  8                        ";
        row4 = "                                              9999                ppppppppp                         ";
        row5 = "                                                              bbpppppp                              ";
        row6 = "                                                             bpppppp                                ";
        row7 = "                                               21k          bppppp            8                     ";
        row8 = "                 bb          bb         bb    qwwe         bpppp              8                     ";
        row9 = "                bbbb        bbbb       bbbb   assd        nppp                8                     ";
        row10 = " 0       71    7 pp         kpp      17 pp  2 assd       hppp                 8 7   27    1         ";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwepppppppp                  8qwwwwwwwwwwwwwwwwwwww";
        break;
      // No row is blank. Row10 does not start with ' 0'; its only '0' is near the right end, in '2
      // 0 8'. Toward the right, rows 7 to 10 hold stacks of 'ad' under 'qe' that reach down to
      // row11.
      case 11:
        row0 = "                                                                                                 9  ";
        row1 = "                                                                                       99      9    ";
        row2 = "                                        8 b bh8      8 b bh8            8   k8           8 99       ";
        row3 = "          999                            tpypu   2    tpypu              tyyu  99  99            o  ";
        row4 = "          ppp   9            99                 tyyu                  bbh              qe  2   o    ";
        row5 = "               9                    99                        99     tppu       g      ad  qe       ";
        row6 = "                           8           8 9 9 8        89g9  8                  qe  qe  ad  ad       ";
        row7 = "          bbb   p 8  97 b 8 qe 8bb 8 2  tpypu 81  h7 8 tyyyu 8  88 bb     n    ad  ad  ad  ad       ";
        row8 = "          ppp   p  tpyyypu  ad  pp  qe         tyyyyu         qe  pppp   ppp   ad  ad  ad  ad       ";
        row9 = "               pp           ad      ad                        ad               ad  ad  ad  ad       ";
        row10 = "          27   pp  h  2  h1 ad   h  ad     h      h  82  8   8ad      71 h    2ad  ad  ad  ad  2 0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwe     qwwwwwwwwwwwwwwwwwe  qe  qe  qwwwwwwww";
        break;
      // Row0 carries a 'j' near its right end, the first layout in this method to use that letter.
      // Rows 5 to 10 repeat one group of segments twice across the width: the 'qd'/'qsd' stack and
      // the 'ae'/'ase' stack each appear in both halves.
      case 12:
        row0 = "                                                        9                                      j    ";
        row1 = "                      9                                         9     n                             ";
        row2 = "                  9   p                9                              p                9            ";
        row3 = "                     99               9 9                  99       999               9 9           ";
        row4 = "               h                     9   9           g  i                            9   9          ";
        row5 = "               r         r                           r          i        r                          ";
        row6 = "              qd  i      ae     8 bbh8   8 bbk8    hqd                   ae     8 bbh8   8 bbk8     ";
        row7 = "             qsd     tu  ase     pppp     pppp     qsd     tu       tyu  ase     pppp     pppp      ";
        row8 = "           2qxsd         asse                     qssd                   asse                       ";
        row9 = "           qd1ad         assse                   qd1ad                   assse                      ";
        row10 = " 0 27     qssysd         asssse  7    h    5 2  qssysd                   asssse     h   21     g 0 8";
        row11 = "wwwwwwwwwwsssssd         assssswwwwwwwwwwwwwwwwwsssssd                   assssswwwwwwwwwwwwwwwwwwwww";
        break;
      // The right-hand '0' sits in row7, in 'p2 0 8', not in row10, while the left '0' stays at
      // the start of row10. Below that spot, rows 8 to 11 run solid 's' or 'w' out to the end of
      // the string.
      case 13:
        row0 = "                                                                                         9998 9  9  ";
        row1 = "                999                         bbbb                999                         8       ";
        row2 = "                                            pppp                                            8       ";
        row3 = "                 2k                                                                      qwe  o  o  ";
        row4 = "                qwe                                           8 qwe                   8  asd        ";
        row5 = "             8 qssd                    99    99     9          qssd                81k8qwssd        ";
        row6 = "              qsssd  8 bbh8      99          pp    999       8 assd  8 bbh8         qe asssd  b     ";
        row7 = "              asssd   pppp                          9       r  assd   pppp        r ad asssd1 p2 0 8";
        row8 = "            r asssd                  8    8                qd  assdn             qd ad asssswwwwwwww";
        row9 = "           qd asssd5   2  7h  88   k8 qwwe 8    88 2k7 88 qsd  assdp2  7  h   8 qsd ad assssssssssss";
        row10 = " 0       7qsd asssswwwwwwwwwwe  qwwe  assd  qwwe  qwwwe  qssd  assswwwwwwwwwwe qssd ad assssssssssss";
        row11 = "wwwwwwwwwwssd assssssssssssssd  assd  assd  assd  asssd  assd  asssssssssssssd assd ad assssssssssss";
        break;
      // The left '0' is in row7, and rows 8 to 11 start with 'w' or 's' at index 0, so the left
      // edge is filled below it. The right '0' stays in row10. Row0 consists of long runs of 'x'
      // and 's' with a 'j' between two of them.
      case 14:
        row0 = "          zxxxxxxxxxxxxssssssssssssssssssxxxxxxxxc           j   zxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxc   ";
        row1 = "           33   33     assssssssssssssssd      33                 33                          33    ";
        row2 = "           44   44     zxxxxxxxxxxxxxxxxc      44                 44                          44    ";
        row3 = "           44   44      33            33     9944  8     8   8 bh844                          44    ";
        row4 = "           44   44 8    44 9999999999 44     pp44   ooooo     ppp 44                          44    ";
        row5 = "           44   44      44            44       44                 44      qe                  44    ";
        row6 = "           4482 44h88   442         k244 8     44n        tu      44    bbadnb     b     qe   44    ";
        row7 = " 0      7 8448qwwwe  qwwwwwweoooqwwwwwwwe    9b44pp           9b9 44    ppadpp     p    kad   44    ";
        row8 = "wwwwwwwwwe qe asssd  zsssssxc   zxxsssssd    pp44  8    h8    ppp 44 qe   ad   qe       pad   qe    ";
        row9 = "sssssssssd ad asssd    assd       asssssd      44   ooooo         44 ac   ad   ad      ppad   ad    ";
        row10 = "sssssssssd ad asssd   5assd      1asssssd 7    44         8  25h  44 ac2 had1 had h2  hppad   ad 0 8";
        row11 = "sssssssssd ad asssd   qwwwwe     qwwwwwwwwwwwwwwwe         qwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwe   qwwwww";
        break;
      // Row0 is mostly 'x' with a run of 'p' inside it, and '33' over '44' column pairs recur
      // across rows 1 to 10. Row11 is almost entirely 'w', with gaps only near its left end.
      case 15:
        row0 = "                                axxxxxxxxxxxxxxppppppppppxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxc    ";
        row1 = "                                zxxxxxxxxd   33          33    33          33    33          33     ";
        row2 = "                                1axxxxxxxd   44  b    bb 44    44 bb    bb 44    44 99    99 44     ";
        row3 = "                                vaxxxxxxxc   44 b8    7m844    448       m844    44   g  7  g44  9  ";
        row4 = "                                 33          44  qwwwwwwwe4    44tyyyyyyyu 44    4qwwwwwwwwwyu4  9  ";
        row5 = "                                 44 99       44 qxxxxxxxxd4 tu 44 99    99 44 tu 4axxxxxxxxc 44  9  ";
        row6 = "                                 44         144qxd1axxd1ad4    44   g   1 g44    4v1axxxxxc  44  9  ";
        row7 = "                              8  44  2   g8 tyyxxxyxxxxyxc4  2 4tyyyyyyyyyyu4  2 4zyxxxxxc   44  9  ";
        row8 = "                               qwwwwwwwwwe   33          34 tu 44          44 tu 44          44     ";
        row9 = "         b                   b axxxxxxxxxd   44 99    99 44    44 bb    bb 44    44 bb    bb 44     ";
        row10 = " 0       p   88   88  k 88  kp axxxxxxxxxd 7 44  2g     g44    44   7  8  m44    44      275m44k 0 8";
        row11 = "wwwwwwwwwwwwe  qwe  qwwe  qwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww";
        break;
      // Rows 1 and 4 hold only spaces. The 'r' characters in row7 sit above columns of 'f' that
      // continue through rows 8 to 11. Row10 ends in '0k ' with a trailing space, so the
      // right-hand '0' is followed by 'k' rather than ' 8'.
      case 16:
        row0 = "                                                                               j                    ";
        row1 = "                                                                                                    ";
        row2 = "                                99      9  9                             9  9                       ";
        row3 = "                      9999     9  9      99                     9999      99     9999               ";
        row4 = "                                                                                                    ";
        row5 = "                                                     999                                            ";
        row6 = "                  8         g   88    k8                    8         h88    887       k8           ";
        row7 = "                   roooooooorooo  oooro  oo  or              roooooooor  oooo  rooooooor            ";
        row8 = "                  qd        f        f        f  81       m8 f        f        f       aen          ";
        row9 = "         bb   8 2qsd        f        f        f   rooooooor  f        f        f       asp7 8       ";
        row10 = " 0       pp2   tyyyyu       f        f        f   f       f  f        f        f      tyyyyu 8   0k ";
        row11 = "wwwwwwwwwwwwe   assd        f        f        f   f       f  f        f        f       assd   qwwwww";
        break;
      // Row0 carries a 'j' between runs of spaces. Row11 has several gaps, one of which holds a
      // lone 'r', so the bottom row is split into four segments of 'w'.
      case 17:
        row0 = "                              999                       j                            999            ";
        row1 = "               8   h8                                                                               ";
        row2 = "                tyyu         8  m8                                                  8  m8           ";
        row3 = "                              qwe                                                    qwe            ";
        row4 = "           2     9b    999  b asd b  999              999       9  9           8 b bmasd7b          ";
        row5 = "         tyyu   pppp        tyyyyyu             b9                       999    tpypyyyyyyyu        ";
        row6 = "                      8  h8   axd      h       pppp      8  k  8                     axd            ";
        row7 = "          b9    2      qwe  b f1f b  qwe              qwe ooooo r  r            8  bmf1f b          ";
        row8 = "         pppp   tyyu   asd  tyyyyyu  asd              asd       f  fb    qwe     typyyyyyyu         ";
        row9 = "                       asd    asd    asd       tyyu   asd       r  fpn   asd         asd            ";
        row10 = " 0           7 2      hasd    asd 2  asd    1   7     asd       f  ffp1 7asd 8   2   asd   57  h 0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwe  qwwwwwwwwwwwwwe       r  qwwwwwwwe  qwwwwwwwwwwwwwwwwwwwww";
        break;
      // The right-hand '0' is in row5, followed by ' 1' ('0 1') rather than ' 8'. Below it, rows 6
      // to 11 end in 'qwww', 'zxxx' and 'as', so the right edge is filled from row6 down. The left
      // '0' stays at the start of row10.
      case 18:
        row0 = "                                                   j        9                                       ";
        row1 = "                   8bm1b8                                  999                8b2 m8     b9b        ";
        row2 = "                    tyyu          b     bb                  9    8 12h8 oo  oo tyyu      ppp        ";
        row3 = "                     33     9     p     pp              9         tyyu   9      33                  ";
        row4 = "              9    8b44b8  999  tyyu                   999     oo  33   999     44       9b9        ";
        row5 = "             999    tyyu    9    33     bb        b     9  qwe     44    9  oo8 44m8     ppp     0 1";
        row6 = "              9      33        8 44  8  pp  8 27 kp 8      zsc     44          tyyu             qwww";
        row7 = "                 8  244h 88 h 8 qwwwe        qwwwwwe  8  28 f      44n          33    8     7h8 zxxx";
        row8 = "            8     qwwwwwe  qwe  zxxxc 8    8 zxxxxxc   qwe  f    8h44p  qwe oo  44  oo qwwwwwe    as";
        row9 = "             qwe  zxxxxxc  zsc   asd   tyyu    333     zxc  f     tyyu  zxc   8144m8   zxxxxxc    as";
        row10 = " 0           zxc    f1f     f    asd    33     444      f   f      33    f     tyyu      333      as";
        row11 = "wwwwwwwwwwe   f     awd     f    asd    44     444      f   f      44    f      33       444      as";
        break;
      // Row4 has 'r' characters joined by runs of 'o', and columns of 'f' hang below several of
      // them down to row11. Row11 ends with a 'qwwwwww' run reaching the end of the string.
      case 19:
        row0 = "                                                                          999    99 99              ";
        row1 = "                     bbb               bb                        99999   9   9     9                ";
        row2 = "                     ppp               pp                                                           ";
        row3 = "                                                      999     8          m 8  k                     ";
        row4 = "                     bbb                                       rooooooorooo ooor   o   rn           ";
        row5 = "             999     ppp     999      tyyu      999  8 7h8    qe       f       f       rp    999    ";
        row6 = "                                                      qwe    qwe       f       f       qwe2         ";
        row7 = "                  8    7m 8 817   8 h  88   m8 8 2h8  axd   qwwe       f       f       qwwe 82 h8   ";
        row8 = "             qwe   tyyyyyu   qwe   tyyu  tyyu   qwe   asd   axxd       f       f       asxd  qwe    ";
        row9 = "             asd             asd                asd   asd   f1ad      1f       f5      ad5f  axd    ";
        row10 = " 0          7asd             asd                asd   asd   afsd      qwe     qwe      asfd  asd 0 8";
        row11 = "wwwwwwwwwwwwwwwe             asd                asd   asd   assd      asd     asd      assd  qwwwwww";
        break;
      // This layout contains exactly one '0', at index 1 of row7; nothing near the right end of
      // row10 is a '0'. Rows 8 to 11 start with 'w' or 's' at index 0, and row1 holds only spaces.
      case 20:
        row0 = "                                                                       999999                       ";
        row1 = "                                                                                                    ";
        row2 = "                                                                     8  2 7m7m8                     ";
        row3 = "                                                                      qwwwwwwe                      ";
        row4 = "                                                                   qe zxssssxc                      ";
        row5 = "                                                                   zc   assd                        ";
        row6 = "       b                                                        qe      assd                        ";
        row7 = " 0     p                99                     99               zc      assd                        ";
        row8 = "wwwwwwwwe  1                   bb bb bb bb                   qe         axsd                        ";
        row9 = "ssssssssd  r  5       8  h 8   bb bb bb bb   8  h 8   bb     zc         f1ad                        ";
        row10 = "ssssssssd  f  r        qwwe  8             8  qwwe    pp  qe            awsd5   2 1    2            ";
        row11 = "ssssssssd  f  f  qwe   assd   qwwwwwwwwwwwe   assd  qwwe  zc           qwwwwwwwwwwwwwwwwwwwwwwwwwwww";
        break;
      // Row11 contains a run of '6' between two segments; each of levels 21 to 30 has '6'
      // characters in row11. Rows 6 to 10 hold two blocks built from '344445' and '3445' strings.
      case 21:
        row0 = "                                                                       999      9999999      999    ";
        row1 = "                                                                                        n           ";
        row2 = "                                                                99   8       h          p  k   8 9  ";
        row3 = "                                                                      ootwwwwwwwwuotwwwwwwwwuoo  9  ";
        row4 = "                                                                 h 8     zssssssc   zssssssc     9  ";
        row5 = "                                                      99999    qwwe       zxxxxc     zxxxxc         ";
        row6 = "                   b               99999          b            assd       344445     3445           ";
        row7 = "            999    p                             hp           massd  bb   344445     3445           ";
        row8 = "                  qwwwwe       h 1         1   qwwwweoooooooqwwsssd  pp   344445     3445           ";
        row9 = "                  assssd      qwweoooooooqwwwwwsssssd       asssssswwwwe  344445     3445 bbb       ";
        row10 = " 0  1     1      1assssd   1hqsssd       assssssssssd       assssssssssd  344445m  m 3445mppp    0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwssssd       assssssssssd6666666assssssssssswwwwwwwwwwwwwwwwwwwwwwwwwwww";
        break;
      // Row11 breaks its 'w' runs with several runs of '6', the longest in the middle of the row.
      // '35' pairs stack down several columns from row0 to row10.
      case 22:
        row0 = "                                                                     35                             ";
        row1 = "                9999                                 99999999999     35   9999                      ";
        row2 = "                                                   8 1         m 8 8 35 8  27 k8                    ";
        row3 = "                                                    tyyyyyyyyyyyu   tyyu tyyyyu                     ";
        row4 = "               tyyyyu             99                 35       35            35              99      ";
        row5 = "                p35                                  35   i   35            35                      ";
        row6 = "                p35                                  35n      35            35b                     ";
        row7 = "                p35 h8 bbbbb      2                 835p h8  b35            35pb             7      ";
        row8 = "               tyyyyu  ppppp      qe                 tyyyu  bp35            35ppb           qe      ";
        row9 = "                 35               ad                 35    bpp35            35pppb          ad      ";
        row10 = " 0      1        35     7   h8   2ad h 88 21  m  8 8 35   bppp358           35pppp 217m 88 kad1  0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwe66qwwwwwwe66qwwwwwwe666qwwwwwwwwwwe666666666666qwwwwwwwwwwe66qwwwwwwwww";
        break;
      // Rows 0 and 2 hold only spaces. Row11 has '66' twice and '666' once among otherwise
      // continuous letters.
      case 23:
        row0 = "                                                                                                    ";
        row1 = "                                 9999                                                               ";
        row2 = "                                                                                                    ";
        row3 = "                                          999          999                      999   999           ";
        row4 = "                                    h8                                                              ";
        row5 = "                                 qwwe                                                               ";
        row6 = "            bb                  hassd           9999    m        bb    bb        mk8 8             ";
        row7 = "            pp                qwwwwwwe    qwe          qwe   999 pp 99 pp 999   qwe   qwe           ";
        row8 = "            pp                assssssd    asse        qssse      pp    pp      qssd   asse          ";
        row9 = "            pp         bn  qwwwwwwwwwwe   assse  b   qssssse     pp    pp     qsssd   assse         ";
        row10 = " 0         1pp   m88   pp  assssssssssd   asssse p  qssssssse m  pp   mpp    qssssd   asssse     0 8";
        row11 = "wwwwwwwwwwwwwwwwwe66qwwwwwwwwwwwwwwwwwwe66assssswwwwssssssssswwwwwwwwwwwwwwwwsssssd666assssswwwwwwww";
        break;
      // Rows 0, 1 and 2 are the same string, a lone 'ad' near the right. Row3 repeats that 'ad'
      // alongside other text, and the same column continues below with 'zc', '35', 'qe' and 'ad'.
      // Row11 has several short '6' runs.
      case 24:
        row0 = "                                                                                           ad       ";
        row1 = "                                                                                           ad       ";
        row2 = "                                                                                           ad       ";
        row3 = "             bb                                    bb                                      ad       ";
        row4 = "             pp  h                m                pp  m                                   zc       ";
        row5 = "                qwe              qwe                  qwe                                  35       ";
        row6 = "          99    asd              asd            99    asd                                  35       ";
        row7 = "          pp   2asd       8  72 hasd            pp    asd                       bbbbb      35       ";
        row8 = "             qweasd   qwe  qwwwweasd  7 1          qweasd         r   r        bppppp  b   qe       ";
        row9 = "             asdasdb  asd  assssdasdqwwwwe8   p    asdasd17      rr   rr      bppppppn pb  ad       ";
        row10 = " 0   1 2   h asdasdp 2asd 2assssdasdassssd qwwwwwwwwwwwwwwe    2rrr   rrr  72mpppppppp2pp  ad 12m0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwweassssssssssssssd666qwwwe666qwwwwwwwwwwwwwwwwwwe6qwwwwwwww";
        break;
      // Row11 has long '6' runs between 'ad', 'f' and 'u' characters. 'ad' pairs repeat down rows
      // 0 to 11 in two places, one near the middle and one near the right.
      case 25:
        row0 = "                                                  ad ad                                  ad ad      ";
        row1 = "                bbb     9999 8 72m  8             ad ad                                  ad ad      ";
        row2 = "                ppp           tyyyyu              ad zc                                  ad ad      ";
        row3 = "                                                  ad 35    9    9    9    9              zc ad      ";
        row4 = "                   g88   27k  8                   zc 35    9    9    9    9  9    9    9 35 ad      ";
        row5 = "               tyyyu  tyyyyyyu          bb        35 35                      9    9    9 35 zc      ";
        row6 = "                345                     pp7       35835    h         h    m8             35 35      ";
        row7 = "             217345                    tyyyu      35 qeooooioooorooooioooor              qe 35      ";
        row8 = "           tyyyyyyu                               35 ad         f         f 82    h    m8ad 35      ";
        row9 = "                345   bbb                     n   qe ad         f         f  rooooioooor ad qe      ";
        row10 = " 0              345 1hppp                     p71 ad ad         f         f  f         f ad ad 2 0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwe666666666666666666qwwu6ad6ad666666666f666666666f66f666666666f6ad6ad6qwwww";
        break;
      // Row0 carries a 'j'. The right end of row10 reads '170 8', so the '0' there comes straight
      // after two digits instead of a space. Row11 contains long '6' runs.
      case 26:
        row0 = "                     999   99            999                      j      999      zxxc              ";
        row1 = "                                            b    99           9999            tyu                9  ";
        row2 = "                              99         7 hp                  bb      8  71m8  99 7       999      ";
        row3 = "           99       qwwwe  tu           qwwwe               8 mpp1      qwwwe     tyu               ";
        row4 = "           pp      bzxxxc               zxxxc    tu 9      b qwwwwe     zxxxc             812h8  i  ";
        row5 = "                  2p       99 tu   8    8                  p zxxxxc             tu         tyu      ";
        row6 = "           2     qwwwwe           9 qwwe     8  h 8                    tu       99 21               ";
        row7 = "           tu    zxxxxc   8 h2178   zxxcn   9 qwwe  i 8 1     99    99   bb        qwwe   i         ";
        row8 = "                h          qwwwe        p     zxxc     qwwe              pp        zxxc             ";
        row9 = "              tyyyu        zxxxc  i  9qwwe             zxxc            qwwwe    tu       tu         ";
        row10 = " 0      12             2            2pzxxc  i       7         tu  1    zxxxc  i                170 8";
        row11 = "wwwwwwwwwwwwwwwwe66666qe66666666666qwwe666666666666qwe6666tu666666qwe66666666666666666666666666qwwww";
        break;
      // Row10 starts with '80' instead of ' 0', so index 0 of row10 is not a space in this layout.
      // The right-hand '0 8' is still in row10, and row11 again holds '6' runs.
      case 27:
        row0 = "                                                                   9                    9  n        ";
        row1 = "                                                    9   9       9          9        9      p        ";
        row2 = "                                                               999               9         i        ";
        row3 = "                                       bbbb                     9  i          9         i           ";
        row4 = "                                       pppp         i   i                  i 999    i               ";
        row5 = "                                                              8  m8   tyu     9  i                  ";
        row6 = "                      b  b     bb      9999     8   h 8  8   8 qwe                        bb        ";
        row7 = "                      p  p     pp               tyyyyu    tyu  asd          8 m 8      b  pp        ";
        row8 = "                      p  p  b  pp        l                     asd           qwe    b  p  pp        ";
        row9 = "                bb    p  p  p  pp    qwwwwwwe      b    i      asd       b   asd    p  p  pp        ";
        row10 = "80              pp  m p  p  p  pp   qsxxxxxxse     p           asd       p   asd    p  p  pp  l  0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwsd666666aswwwwwwwwwe6666666asd6666666qwe6asd66qwwwwwwwwwwwwwwwww";
        break;
      // Row11 alternates runs of '6' with single 'f' characters. Each of those 'f' characters
      // continues a column of 'f' that starts in the rows above it.
      case 28:
        row0 = "                                                          9 9     999 999                           ";
        row1 = "                                                        99 9 99      9           9999999            ";
        row2 = "                                 99 99    99   99                                                   ";
        row3 = "                      9999999   9  9  9     999      87         k 8 8 8 8 78  8       m  28         ";
        row4 = "                                                      iooooiooooio   i   oi    rooooioooor          ";
        row5 = "                   8     m     k 88 88     8 7 8  2 o                        o f         fr         ";
        row6 = "                    rooooiooooroo  i  oor   oio   r                            f        2ffr 718    ";
        row7 = "               b   rf         f         f         f o8          k  8 1 8  m8o  f        tyyyyyu     ";
        row8 = "             8 p 2rff1        f         f        7f21 rooooiooooroo  i  oor  1pfl        f  f       ";
        row9 = "          b   tyyyyyyu        f         f        tyyu f         f         f  tyyu        f  f       ";
        row10 = " 0   217  p7    f   f         f         f         f   f         f         f    f         f  f87  0 8";
        row11 = "wwwwwwwwwwwe6666f666f666666666f666666666f666666666f666f666666666f666666666f6666f666666666f66f6qwwwww";
        break;
      // Row0 carries a 'j'. Row11 holds several '6' runs between 'w' runs, so the bottom row is
      // broken in four places.
      case 29:
        row0 = "                           bb                                j                                999   ";
        row1 = "                9999       pph  8                               b9n9b             bb         9   9  ";
        row2 = "                pppp      tyyyyu                                ppppp             pph7 8 9   9   9  ";
        row3 = "                                       9                                  9      tyyyyu  9       9  ";
        row4 = "                       i              999                       b9b9b    999                 i   9  ";
        row5 = "               17 m2     8    1        9       99999  99999     ppppp     9              i          ";
        row6 = "              tyyyyyu     tyyyyu                                              8  h1  8              ";
        row7 = "                                     8 m 8     8    88 7k 8     b9b9b   87m 8  tyyyyu 8             ";
        row8 = "           i                      i   qwe      tyyyu  tyyyu     ppppp    qwe           r            ";
        row9 = "        b                      b      asd                                asd           f            ";
        row10 = " 0   2  p 7  m 8   8 1 2 l  h  p71h   asd2 1    8  8 2 8  8      217  l gasd    7  8   f  71     0 8";
        row11 = "wwwwwwwwwwwwwwe66666qwwwwwwwwwwwwwwwwwwwwwwwwwwe666qwwe666qwwwwwwwwwwwwwwwwwwwwwwwe6666qwwwwwwwwwwww";
        break;
      // This layout contains one '0', at index 1 of row10; no row has a '0' near its right end.
      // Row11 has a single '6' run. '345' and '3445' segments recur in most rows at fixed columns
      // near the middle and right.
      case 30:
        row0 = "                            345       345                bbbbbbb    345       3445              3445";
        row1 = "                            345       345                p m   p    345       3445              3445";
        row2 = "                            345       345                tyyyyyu    345       3445              3445";
        row3 = "                            345       345     9         b  fbbb  9  345       3445              3445";
        row4 = "                   9        345       345     9  9      p mfppp  9  345       3445              3445";
        row5 = "         9    9    9        345       345        9      tyyyyyu     345   9   tyyyu            tyyyu";
        row6 = "         9    9             345       345              b   fn       345       3445              3445";
        row7 = "                   b        345       345              p m fp       345       3445              3445";
        row8 = "         b    b    b  bbb   qwe       qweb    p        tyyyyu    p  tyu   o   tyyu              tyyu";
        row9 = "         b    b    pbmpppb  asdbb    basdpb   p  p    b    fbbb  p  345       3445              3445";
        row10 = " 0       p m  p m21ppppppp lasdpp  1 pasdpp   p1 p2   p1m  fppp  p  345       3445  217         3445";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwe6666666qwwwwwwwwwwwwwwwwwwwww";
        break;
      // Rows 0 and 3 hold only spaces, and rows 1 and 2 are identical. The only '0' is near the
      // right end of row9, in 'h  0 8', and row10 has no leading ' 0'. At the right, rows 10 and
      // 11 are filled with 'w' and 's'.
      case 31:
        row0 = "                                                                                                    ";
        row1 = "                      99                                                                            ";
        row2 = "                      99                                                                            ";
        row3 = "                                                                                                    ";
        row4 = "                  99  2h                                                                            ";
        row5 = "                  99 tyyu                                 99          99                            ";
        row6 = "                                                          99          99                            ";
        row7 = "         b   b         8                  k8                                          1             ";
        row8 = "         p   p   tyyu111ppppb          bppp11p        n 8 h7 8      8 h  8           111            ";
        row9 = "        1p1 1p1    11      ppb        bpp    pp      9p  qwwe  2  r  qwwe  r    8   11111 m 27h  0 8";
        row10 = "       11p111p11h21118     ppp   112  ppp    ppp27   pp  assd  r  f  assd  f  r  qwwwwwwwwwwwwwwwwww";
        row11 = "wwwwwwwwwwwwwwwwwwwwe      qwwwwwwwwwwwwe    qwwwwwwwwe  assd  f  f  assd  f  f  assssssssssssssssss";
        break;
      // Both '0' characters sit above row10: the left one starts row9 and the right one ends row6
      // ('g  0 8'). Rows 10 and 11 begin at index 0 with 'w' and 's', and row11 is almost all 's'.
      case 32:
        row0 = "                             99        99                                                           ";
        row1 = "                      ppp11                                                                         ";
        row2 = "                 9g              pppp  bbb   ppp1        99       b                       bbh       ";
        row3 = "                ppp         ppp1      1ppp                        pb                     pppp       ";
        row4 = "                                                   99             pp        999    bb               ";
        row5 = "                                                        ppp1    qwwwwe9999  ppp  n pp               ";
        row6 = "               qwwwe                8  m          b             assssdpppp       p   8   m    g  0 8";
        row7 = "               asssd          l      qwwwwwe      ppp1          assssd                qwwwwwwwwwwwww";
        row8 = "           qwwwwwwwwe       qwwwe    asssssd                 qwwsssssd      bbb       asssssssssssss";
        row9 = " 0         assssssssd  h    asssd    asssssd   h   88  m  8  asssssssd      ppp    m  asssssssssssss";
        row10 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwssssssswwwwwwe  qwwwe   asssssssswwwwwwwwwwwwwwwwssssssssssssss";
        row11 = "ssssssssssssssssssssssssssssssssssssssssssssssssssd  asssd   assssssssssssssssssssssssssssssssssssss";
        break;
      // Row0 holds only spaces. Both '0' characters are in row6: one at index 1 and one near the
      // right end, followed by two spaces and no '8'. Rows 7 to 11 start with 'w' or 's' at index
      // 0 and end in 'qwww' or 'asss'.
      case 33:
        row0 = "                                                                                                    ";
        row1 = "                   9b9b9b                             9b9b9                                         ";
        row2 = "                   pppppp             99              ppppp            9                            ";
        row3 = "                                           99                      9       9              999       ";
        row4 = "         99                      99             99             9               9                    ";
        row5 = "              99  89bmb9b8 99         bb             89bmb98           b            9b              ";
        row6 = " 0                 pppppp            8 m8             ppppp                         pp           0  ";
        row7 = "wwwwwwe                               qe                               r                 8 m 8  qwww";
        row8 = "ssssssd  qe                8 k   qe   ad   qe                      r   v   i              qwe   asss";
        row9 = "ssssssd  ad   qe 8     h  8 qe   ad   zc   zc   qe  8    h  8  r   v           r  8  h 8  zxc   asss";
        row10 = "ssssssd  ad   ad  qwwwwwwe  ad   zc             ad   qwwwwwe   f               f   qwwe         asss";
        row11 = "ssssssd  ad   ad  assssssd  ad                  zc   asssssd   f               f   assd         asss";
        break;
      // As in level 33, both '0' characters are in row6, and the right one is followed only by
      // spaces. Groups such as '1111', 'ppp1' and '1ppp' are spread over most rows, and rows 7 to
      // 11 end in 'qww' or 'ass'.
      case 34:
        row0 = "                                       99     bb            999                                     ";
        row1 = "                                                            ppp1 99                     99   1111   ";
        row2 = "          1111  9999   1111   1111    899h8  999         bb           1111      1111                ";
        row3 = "    1111        pppp             bb   1ppp   ppp199             999                    999          ";
        row4 = "         bb           bb                                999     ppp1 bb             bb ppp1 bb      ";
        row5 = "                99                               899h8  ppp1            8  m8 99                    ";
        row6 = " 0                        8  m8 1ppp              ppp      89h98         qwe      8 h 8          0  ";
        row7 = "wwwwwwe ppp1  8 h  8 1ppp  qwe                             1ppp     ppp1 asd       ppp1    1ppp  qww";
        row8 = "ssssssd        pppp        asd             p11p                          asd 1ppp                ass";
        row9 = "ssssssd                    asd       ppp1           1ppp       1ppp      asd            ppp1     ass";
        row10 = "ssssssd                    asd                                           asd                     ass";
        row11 = "ssssssd                    asd                             ppp1          asd                     ass";
        break;
      // The left '0' is in row6, and the right one ends row7 as 'm8 0  '. Rows 7 to 11 begin with
      // a space and then 'qwww' or 'asss', so index 0 of the bottom rows is a space. Row11 is
      // mostly spaces between its two ends.
      case 35:
        row0 = "                       j       99999                                         99999     99999        ";
        row1 = "                            b         b                                   b         b         b     ";
        row2 = "                           8m         m8     999                99 99    8h         m         h8    ";
        row3 = "                            ioooooooooi     9   9     99999       9       ioooooooooioooooooooi     ";
        row4 = "        99999     99999  i      999      b         b         b         b     9   9     99 99        ";
        row5 = "               b         b     9   9    82   8 8   2   h h h h 8              999        9          ";
        row6 = " 0  27      h  2h   h       b         b  rooo   oooroooooooooro   o   or  b         b         b     ";
        row7 = " qwwwwweooooooorooooooooor 8m   8 8   m8 f         f         f         f 8m   8 8   h 8     8 m8 0  ";
        row8 = " asssssd       f         f  rooo   ooor  v         f         f         v  rooo   oooro   o   or  qww";
        row9 = " asssssd       f         v  v         f            v         f            f         v         f  ass";
        row10 = " asssssd       v                      v                      v            v                   v  ass";
        row11 = " asssssd                                                                                         ass";
        break;
      // The left '0' is in row7, and the right one is in row10 ('asd   0  '), followed only by
      // spaces. Rows 8 to 11 begin with a space at index 0.
      case 36:
        row0 = "                                  99                           b b                                  ";
        row1 = "                                 9  9                        8m    8           qwe                  ";
        row2 = "                                9    9                        tyyyu            asd                  ";
        row3 = "                                                                           8  masd  8               ";
        row4 = "           99   9   99       b b      b b                      b b          tyyyyyyu      8 m 8     ";
        row5 = "           99   9   99        h 2      g                     8    m8           asd         qwe      ";
        row6 = "                            tyyyu    tyyyu       h  l  m      tyyyu         8 masd   8 8 m asd      ";
        row7 = " 0    7                                          pooooop          b    pp    tyyyyyyu   tyyyyyyu    ";
        row8 = " qwwwwwe                         b             hpp     pp        bp    pppb    asd         asd      ";
        row9 = " asssssd   qe   r   qe   8   2   p     27   h  ppp     ppp   7h  pp    pppp    asd         asd      ";
        row10 = " asssssd   ad   f   ad    qwwwwwwwwwwwwwwwwwwwwwwe     qwwwwwwwwwwwwwwwwwwwwwwwwwwe        asd   0  ";
        row11 = " asssssd   ad   f   ad    assssssssssssssssssssssd     assssssssssssssssssssssssssd       qwwwwwwwww";
        break;
      // One block of segments repeats three times across rows 0 to 8, each copy followed by a 'j'
      // in row0 and built on 'aswwsswwsd' in row6 and 'zxxxxxxxxc' in row8. The copies differ only
      // in a few letters, such as 'bn' and 'kp'. Row2 holds only spaces, and the right '0' in
      // row10 is followed only by spaces.
      case 37:
        row0 = "                      99  99  99          j     99  99  99           j    99  99  99              j ";
        row1 = "                      99  99  99                99  99  99                99  99  99                ";
        row2 = "                                                                                                    ";
        row3 = "                      bb  bb  bb                bb  bb  bn                bb  bb  bb                ";
        row4 = "                     8         k8              8        kp8              8         k8               ";
        row5 = "                   bb qe  qe  qe             bb qe  qe  qe             bb qe  qe  qe                ";
        row6 = "                      aswwsswwsd                aswwsswwsd                aswwsswwsd                ";
        row7 = "                   tu assssssssd             tu assssssssd             tu assssssssd                ";
        row8 = "                      zxxxxxxxxc                zxxxxxxxxc                zxxxxxxxxc                ";
        row9 = "          l88           assssd              k     assssd    8 m8    8 m8    assssd    8 m8          ";
        row10 = " 0       qe  qe  qe  qe assssd qe  qe  qe  qe  qe assssd qe  qe  qe  qe  qe assssd qe  qe  qe    0  ";
        row11 = "wwwwwwwe ad  aswwsswwsd assssd aswwsswwsswwsswwsd assssd ad  ad  ad  ad  ad assssd ad  ad  ad  qwwww";
        break;
      // Columns of '35' run from row0 to row11 across the right two thirds of the layout. Row10's
      // right-hand '0' follows a '35' directly, as '350  ', with no space before it.
      case 38:
        row0 = "                qe  qe  qe  zxxxxxxxxxxxxxxxxxxxxxxxxxxc   35    35    35    35    35    35    35   ";
        row1 = "                aswwsswwsd   35    35    35    35    35  9935    35  9935  oo35    35  oo35  9935   ";
        row2 = "                zxxxxxxxxc   35    35 99 35 99 35    35    35    35    35    35    35    35    35   ";
        row3 = "                 ad  bb35    35bb  35    35    35  bb35    3599  3599  35oo9935oo  35oo9935oo  35   ";
        row4 = "                 ad  nh35    35 h8 35  m 35  m 35   h35   m35    35    35    35    35    35   m35   ";
        row5 = "                 adbbtu35  bb35tu qwwwwwwwwwwwwwwe tu35bboo35  9935  oo3599  3599oo3599  3599oo35   ";
        row6 = "                 adh   35   h35   zxxxxxxxxxxxxxxc   35 h  35    35    35   m35    35    35    55   ";
        row7 = "                 adtubb35  tu35bb  35    35    35  bb35tu  35oo  35oo  35  oo35  9935  oo35    35   ";
        row8 = "                 zc    35    35    35 99 35 99 35    35    35    35    35    35    35    35    35   ";
        row9 = "                     tu35    35tu  35    35    35  tu35    35  oo35    35oo  35oo  35oo  35oo  35   ";
        row10 = " 0            m        35    35    35 m  35 m  35    35 8  35    35  8 35h8  35    35  8 35h8  350  ";
        row11 = "wwwwwweooooooooooqwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwe   35    35   qwwe   35  oo35   qwwe   qwwww";
        break;
      // Index 0 of rows 0 to 10 is '5', so row10 begins '50' and its left '0' sits at index 1
      // after that '5'. Row11 starts with 'w'. The right '0' is at the end of row9, in 'g35 0 8'.
      case 39:
        row0 = "5   zxxxxxxxxxxxxxxxxsssssssssssssssssssssssssssd     35      35     zxxxxxxxxxxxxxxxxxxxxxxxxxxc   ";
        row1 = "5    35              assssssssssssssssssssssssssd     35      35oo    35      35      35      35    ";
        row2 = "5    35              zxxxxxxxxxxxxxxxxxxxxxxxxxxc     35oo    3599    35      35      35      35    ";
        row3 = "5    35               35      35 9999 35      35      3599  oo35   8  35 m8   35   8  35 m8   35    ";
        row4 = "5    35               35      35      35      35    oo35    9935    tyyyyu    35    tyyyyu    35    ";
        row5 = "5    35               35  8  g35      35g  8  35    9935      35oo    35   8 m35  8   35      35    ";
        row6 = "5    35              qwwe  qwwwwwwwwwwwwwwe 8 35m8    35oo    35      35    tyyyyu    35      35    ";
        row7 = "5    35              assd  zxxxxxxxxxxxxxxc  qwwe     35    oo35   8m 35  8   35   8m 35  8   35    ";
        row8 = "5    35   8 k    r   assd     35 9999 35     assd   oo35      35    tyyyyu    35    tyyyyu    35    ";
        row9 = "5    35    qwe   f   assd   b 35     b35    1assd     35      35oo    35   8  35m 8   35   8 g35 0 8";
        row10 = "50   35    asd   f   assd m p135 m   p35m  1passd     35oo    35      35    tyyyyu    35    qwwwwwww";
        row11 = "wwwwwwwe   asd   f  qwwwwwwwwwwwwwwwwwwwwwwwwwwwwe    35    oo35      35      35      35    asssssss";
        break;
      // The only '0' starts row9; no row has a '0' near its right end. Row10 and row11 begin with
      // 'w' and 's' from index 0, and the right edge is built from '35' and 'tyyyu' segments.
      case 40:
        row0 = "     zxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxc  35                35 ";
        row1 = "      35       35       35  999     35     999  35       35        35          35                35 ";
        row2 = "      35       35       35          35          35       35        35          35                35 ";
        row3 = "      35       35       35          35     m    35       35        35          35                35 ";
        row4 = "      35  bbb  35  bbb  35  qwe     35     qwe  35       35        35         835                358";
        row5 = "      35       35       35  asd     35     asd  35  bbb  35  bbb   35         tyyyu            tyyyu";
        row6 = "      35 tyyyu 35 tyyyu 35m asd     35     asdpl358 m   8358m    8 35    b     35                35 ";
        row7 = "      35       35       qwwwwwweooooqeooooqwwwwwwe tyyyu 35 tyyyu8 35         835                358";
        row8 = "      35  bbb  35  bbb  assssssd    zc    assssssdb      35        qwe   o   tyyyu              tyyy";
        row9 = " 0    35       35k   k kassssssd          assssssdpnbbb  35  bbb   asd         35                35 ";
        row10 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwe         assssssdpp  h  35k m     asd        835                358";
        row11 = "ssssssssssssssssssssssssssssssssd        qwwwwwwwwwwwwwwwwwwwwwwwwwwwwe      qwwwwwwwwwwwwwwwwwwwwww";
        break;
      // Rows 0 to 2 hold only spaces. The digits 2 to 5 form small clusters such as '424' and
      // '353' in rows 5 to 10. Row11 has several gaps, one of which holds an 'i'.
      case 41:
        row0 = "                                                                                                    ";
        row1 = "                                                                                                    ";
        row2 = "                                                                                                    ";
        row3 = "                             999   999                                                              ";
        row4 = "                                 7                                                                  ";
        row5 = "                            4  b 24n                                                                ";
        row6 = "                          8 54hp  3p4m 8                                                            ";
        row7 = "               999         tyyyyyyyyyyu      999                9999               999 999          ";
        row8 = "                    7      7 23     54   7                     7    7    7  7   7                   ";
        row9 = "         b 4 9  b  b249 b  24tu   b tu  424b  9  b            424 4 24  424 24 424  b   9  b  9     ";
        row10 = " 0       p 5 p4 1 hp751hp   353h  p 23  5 3ph 1  ph    8     85 3 5m 3885 3 83k5 3  p   p k1  1  0 8";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwe   i   qwwwwwwe  qwe  qwwwwwwwwwwwwwwwwwwwwww";
        break;
      // The right '0' is in row8 ('35 0 8'), and the left one is in row10 (' 0  5 3'). Below row8,
      // the right side holds 'qwww', 'asss' and 'adas' runs reaching the end of the string.
      case 42:
        row0 = "         bbbb          9999     9999    9999                                                        ";
        row1 = "        7             7        7                                                                    ";
        row2 = "       82  m  8       249 b    24      4                            9     9        9    9           ";
        row3 = "        tyyyyu       8431hp 8 8 57k  885 7m  8                      9     9        9    9           ";
        row4 = "                      tyyyyu   tyyyyu  tyyyyu                          9                            ";
        row5 = "                 4b79           assd    assd                        9  9  9        b    9           ";
        row6 = "             i8  5p21 7h    8   assd    assd                  7     1     1  7     1    1    7      ";
        row7 = "          974  tyyyyyyyyyyyu    assd    assd    b79 b4b  4   724b   i  b  i  244   i    i    244    ";
        row8 = "     7 8 7125   assd   assd     assd    assd 8  p21hp51h 578 2m3p 8    1    8 35m8        8 h 35 0 8";
        row9 = "    424 tyyyyu  adad   adad     adad    assd  qwwwwwwwwwwwe qwwwwe     i     qwwe          qwwwwwwww";
        row10 = " 0  5 3  assd   assd   assd     assd    assd  asssssssssssd assssd           assd          assssssss";
        row11 = "wwwwwwe  assd   assd   assd     assd    assd  adasdasdasdad adadad           adad          adasdasda";
        break;
      // Both '0' characters are in row8: one at index 1 and one near the right end, in '3 0 8'.
      // Rows 0 to 5 on the right are dense runs of 's' and 'x', and row9 has a long run of 'o'
      // between two segments.
      case 43:
        row0 = "            7 99             99                            zssssssssssssssssssssssssssssssssssssssss";
        row1 = "            24 b            4                               zsssssssssssssxxxsssssssssssssssssssssss";
        row2 = "             3 p           85  k8                  99        assssssxxsssd   zsssssxxsssssssxxssssss";
        row3 = "         99  tyyu       99  tyyu                             zxxxxxc  zxxc    zxxxc  zxxxxxc  zxxxss";
        row4 = "                                   99999         8  h 8                                           zs";
        row5 = "          h           8  h 8       99999      99  tyyu                                             z";
        row6 = "        tyyu       99  tyyu             7             7                                       7     ";
        row7 = "         b 4      b  4            4b   n24  8  h 8    24bbbb4                                 24    ";
        row8 = " 0       p 5      p  5          8 5p 1mp 38  tyyu      3pppp5    g   h     k   g   m   h    h  3 0 8";
        row9 = "wwwwwwwwwwwe      tyyu           qwwwwwwwe             qwwwweoooooooooooooooooooooooooooooooooqwwwww";
        row10 = "sssssssssssd                     asssssssd             assssd                                 asssss";
        row11 = "asdasdasdasd                     asssssssd             assssd                                 asssss";
        break;
      // The left '0' is in row8, and the right one ends row10 as '1h0 8', directly after an 'h'.
      // Row0 has two 'j' characters between runs of 's', and the top-left rows are filled with 's'
      // and 'x' from index 0.
      case 44:
        row0 = "sssssssssssssssssd j asssssssssssd j asssssd                   zssssssssssssd           zxsssssd    ";
        row1 = "sssssssssssssssssd   asssssssssssd   assxxxc                    zsssssssssxxc             assxxc    ";
        row2 = "ssssssssssssxxxxxc   zxxsssssssssd   asc             99          zxxxxsssd        9       zxc       ";
        row3 = "xxsssssssssd      999   zxsssssssd   zc         99   99   99          zxxc    9   9   9             ";
        row4 = "  zssssssxxc              zxxxxxxc 97           99        99  7               9       9             ";
        row5 = "   zxxxxc       b                  924b  4 b                  24b                                   ";
        row6 = "              h p     b             831k 5 p        8m 8      831h       b                          ";
        row7 = "    b    7    qwwe  8 p   b   b 4    qwwwwwwe  8     qe  8 g   qwwe b    p        r          4      ";
        row8 = " 0  1    24b  assd   qwwe 1h  p 5    assssssd   qe   ad   qe   assd 1  qwwe   r   f   r  8  g58     ";
        row9 = "wwwwwe b  31  assd   assswwwwwwwwe   assssssd   ad   zc   ad   assswwwwsssd   f   v   f   qwwe b    ";
        row10 = "sssssd p  qwwwsssd   asssssssssssd   assssssd   ad        ad   assssssssssd   f       f   assd 1h0 8";
        row11 = "sssssswwwwsssssssd   asssssssssssd   assssssd   ad        ad   assssssssssd   f       f   assswwwwww";
        break;
      // Both '0' characters are in row10. Rows 3 to 10 use 'i' and 'r' with runs of 'o' between
      // them, and 'f' and 'v' columns hang below some of these in rows 9 to 11.
      case 45:
        row0 = "                                    7    9999       9999       9999                  9999           ";
        row1 = "                                    24                                           4          4       ";
        row2 = "                                    83      m   8         m8         m 8        85 k      h 58 9    ";
        row3 = "                                     iooooooooooiooooooooooiooooooooooi   9999   ioooooooooor 999   ";
        row4 = "                                     4                     4                                v  9    ";
        row5 = "                                     5                     5         8          m 8                 ";
        row6 = "                          99bb  7    i   bbbb   i   bbbb   i          iooooooooooi                  ";
        row7 = "                      4         24              4                     4           7                 ";
        row8 = "            7        85      m   38 8  m        5       g   8 7       5           24         7      ";
        row9 = "        b  b24b4 b    roooooooooor   rooooooooooroooooooooor  24 n    r          i 3 4b  b  b24b    ";
        row10 = " 0      p  1 3p5 1  r f          f   f          v          f r 3 p  r v            r85p  ph 1 3p 0 8";
        row11 = "wwwwwwwwwwwwwwwwwwe f f          f r f                     f f qwwe f              f qwwwwwwwwwwwwww";
        break;
      // The right-hand '0' is in row3 and is followed by '3' rather than ' 8', forming '03'. Below
      // it, rows 4 and 5 end in 'qwww' and 'zxxx'. The left '0' is in row10, and row1, row2 and
      // row6 each contain a 'j'.
      case 46:
        row0 = "                        9                                                                           ";
        row1 = "                       999                           j                                           7  ";
        row2 = "                        9                                            99                          24j";
        row3 = "                                                     9 9 9 9        9  9               99        03 ";
        row4 = "                      8  m8                          9 9 9 9                        7 9  9      qwww";
        row5 = "                       qwe                                                          24    4   r zxxx";
        row6 = "                    j  asd                                         h   8             3    5 r f  f  ";
        row7 = "                      qs1se                          r r r r       r    r            r    r f v  f  ";
        row8 = "      7               asxsd       7  7     7        qswswswse     rf    fr           f    f f    v  ";
        row9 = "      24497 9  9  b  qsd ase 7974b24924b4 b24974b4  asdaxdasd7b4 rff    ffr  b4    r f    f v       ";
        row10 = " 0     3512 p  1k p  asd asd751251k3p 315kp 3135137 assd assd513rfff    fffr 15k r f f    f         ";
        row11 = "wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwe    qwwwwwwwef f f    v         ";
        break;
      // The left '0' is in row3 (' 03'), below which row4 and row5 start with 'qwww' and 'zxxx'.
      // The right '0' is in row10, followed by spaces, and row11 ends in 'qwww'. Rows 8 to 11 are
      // mostly spaces, with 'f' and 'v' columns hanging from higher rows.
      case 47:
        row0 = "                   9          9  9                       b   9  9j 9          b            9        ";
        row1 = "                   9   4b     9  9             9   b     9   9  9  9  9       9  b      9  9  9     ";
        row2 = " 24    b             8 51k  8                  9   9  b     7         9          9      9 7   9     ";
        row3 = " 03    1              tyyyyu                          9     24     4      b          9    24        ";
        row4 = "qwwwwwwwe  7      8    f  v                        7         3     5      9     b    9     3        ";
        row5 = "zxxxxxxxc  24 b4   r   v      r  r   b24b  9       24  24r   r  r  r        8 rh1  8       r        ";
        row6 = " f  f  f  8 3 13h8 f          f  f 8 1 3p g1h8 r   r3 h 5f   f  f  v  r    4 tyyyyu 24  r  v  r     ";
        row7 = " f  v  f   tyyyyu  v          f  v  qwwwwwwwe  f  tyyyyyyyu  v  f     f 8m 58 f  f   5  f     v     ";
        row8 = " v     v    v  f              v     zxxxxxxxc  f   f  f  f      v     v  tyu  f  v   r  f           ";
        row9 = "               v                     f  f  f   v   v  f  v                f   v      v  v           ";
        row10 = "                                     f  v  f          v                   v                      0  ";
        row11 = "                                     v     v                                                    qwww";
        break;
      // Row10 ends with '0k8', so the right-hand '0' is followed by 'k' instead of a space. Row0
      // has a 'j', and row11 has gaps holding single 'r' and 'i' characters.
      case 48:
        row0 = "                                                  j                                                 ";
        row1 = "                                   99                                                99             ";
        row2 = "               99                 9  9                                              9  9            ";
        row3 = "              9  9               9    9                         b9b                9                ";
        row4 = "                                                                ppp                                 ";
        row5 = "                 24                                       9 9 9 iii                                 ";
        row6 = "             h    3     bbb    4 r    r        b9b9     4                24      4 r    r           ";
        row7 = "             r    r     ppp    5 f    ae       pppp  8  5   k    h 8  8  85 m8   5 f    ae          ";
        row8 = "            qd    ae   7iii    r f    ase      iiii   qweoooooooqwe oo oo qwe    r f    ase         ";
        row9 = "       b4  qsd    ase  249 4   f f    asse   4        asd   n 24asd   b   asd    f f    asse   4    ";
        row10 = " 0     p5 qssd    asse  31h5 r f f    assse  5 h   k  asd   p  3asd   1   asd    f f    assse  5 0k8";
        row11 = "qwwwwwwwwwwwwe    qwwwwwwwwwwe f f    qwwwwwwwwwwwwwwwwwwe  r  qwwwe  r  qwwwe i f f    qwwwwwwwwwww";
        break;
      // The left '0' is in row10 (' 0 7 53'), and the right one ends row6 with only spaces after
      // it. Row11 holds only 'wwwwwwe' at the left and a lone 'oo' further along; most other text
      // consists of short 'oo' and 'oooo' pieces scattered over the rows.
      case 49:
        row0 = "          99                                         99                                   9         ";
        row1 = "     bb                                                      99      99      9                      ";
        row2 = "     pp               99          99                                               9                ";
        row3 = "     tu                   8   h8                    8 g  8                                   o      ";
        row4 = "     25  oooo 8  h 8       oooo              99      oooo                                 o         ";
        row5 = "     tu        oooo         b                                oo      oo      o       8g  8          ";
        row6 = "     73          b   oooo   1    oooo 8  h 8     oo                    8  g8       o  ooo   o    0  ";
        row7 = "     tu  oooo    1         oooo        oooo          oo  oo      oo     ooo     o     9        o qww";
        row8 = "     25        oooo                      9   oo              oo   b      9   o  n     1          zxx";
        row9 = "     tu              oooo        oooo    1       oo               1  oo  1      1  o  o             ";
        row10 = " 0 7 53                                oooo              oo      oo      oo     o                   ";
        row11 = "wwwwwwe                                      oo                                                     ";
        break;
      // This layout contains one '0', at index 1 of row6; no row has a '0' near its right end.
      // Rows 8 to 11 begin with 'z' or 'a' segments, indented further in each lower row, and a
      // long 'qwww' run fills most of row10.
      case 50:
        row0 = "                                         9                     9            8                       ";
        row1 = "                                        999                    9            8                       ";
        row2 = "                                         9                                  8                7      ";
        row3 = "                                                                            8        b      b24     ";
        row4 = "        7                             gb b b                 bbibb          8  7    4174  7 1 3 7   ";
        row5 = "      4b24                           br r r rb              8  5m 8    9  9 8  24  tyyyu  tyyyu 24  ";
        row6 = " 0    5p 3                          b awswswd b              tyyyu     9  9 8   3 45   3  5   3  5  ";
        row7 = "qwwwwwwwwwe   7                      qsssxsssw 7               i            8   tyyu b tyyu b tyyu  ";
        row8 = "zxxxxxxxxxc   24b7b4b b7b b4b b7b b qsdad7adase24b7b b b7b b n4i b4b        8  75  24175  241 5  54 ";
        row9 = "    zxxxxc     3p215p712pk15p712p71 asssd2asssd 3p21hp712p41kp5i715p        8  tu btyyyu  tyyyub tu ";
        row10 = "     zxxc    qwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwe  o  o 8  23 1 2 57  43 5 17 5 ";
        row11 = "      ad     assssssssssssssssssssssssssssssssssssssssssssssssssssssd        qwwwwwwwwwwwwwwwwwwwwww";
        break;
      // This case is reached for every level outside 1 to 50, so an out-of-range request returns
      // this layout instead of throwing. Rows 0, 1 and 9 hold only spaces, and rows 2 to 8 use
      // only '1' and spaces. Row10 has a '0' near each end, and row11 is a 'q' followed by 'w' to
      // the end.
      default:
        row0 = "                                                                                                    ";
        row1 = "                                                                                                    ";
        row2 = "  1   1 1111 1    1   1   1 1111 111  11  1   1      1    1 1  1   1 1111  11      1   1  11  1  1  ";
        row3 = "  11  1 1    1    1   1   1 1     1  1  1 1   1      1   1 1 1 1   1 1    1  1     1   1 1  1 1  1  ";
        row4 = "  111 1 1    1    1    1 1  1     1  1    1   1      1   1 1 1 1   1 1    1         1 1  1  1 1  1  ";
        row5 = "  1 111 1111 1    1     1   111   1   11  11111      1   1   1  1 1  111   11        1   1  1 1  1  ";
        row6 = "  1  11 1    1    1     1   1     1     1 1   1      1   1   1  1 1  1       1       1   1  1 1  1  ";
        row7 = "  1   1 1    1    1     1   1     1  1  1 1   1      1    1 1    1   1    1  1       1   1  1 1  1  ";
        row8 = "  1   1 1111 1111 1111  1   1    111  11  1   1      1111  1     1   1111  11        1    11   11   ";
        row9 = "                                                                                                    ";
        row10 = " 0                                                                                               0  ";
        row11 = "qwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww";
        break;
    }
    // Builds a new array on every call, so a caller that edits or replaces entries does not change
    // what later calls return; the strings themselves are immutable literals. Index i holds rowi,
    // giving exactly twelve entries whatever the level.
    return new String[] {row0, row1, row2, row3, row4, row5, row6, row7, row8, row9, row10, row11};
  }
}
