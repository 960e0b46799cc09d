import javax.microedition.lcdui.Graphics;

/**
    Permite elegir el tamaño del primer número
*/
class LienzoPedirLongitud
    extends Lienzo
{
    /**
        Tamaño del número a pedir. El primero en mostrar
        durante un segundo.
    */
    private int Longitud= 1;
    /**
        Tamaño del número a pedir.
        @return Tamaño del número a pedir y por tanto
        del número que mostrar.
    */
    public int getLongitud()
    {
        // Starts at 1 and stays between 1 and 10, because keyPressed only assigns those values.
        return Longitud;
    }
    /**
        Constructor del lienzo para elegir
        el tamaño del primer número
    */
    public LienzoPedirLongitud()
    {}

    /**
        Pinta los gráficos en la pantalla
        @param G Pincel con el que se pinta la pantalla
    */
    public void paint(Graphics G)
    {
        super.paint(G);
        G.setFont(FuenteMediana);
        // Lines are spaced one Avance apart below the header.
        G.drawString("Elige la longitud", Margen,
            2*(Avance), 0);
        G.drawString("del primer n\u00famero",Margen,
            3*(Avance), 0);
        G.drawString("(de 1 a 10)",Margen,
            4*(Avance), 0);
        G.setFont(FuenteGrande);
        // The value is drawn from the screen centre, not centred on its own width.
        G.drawString(new Integer(Longitud).toString(),
            Anchura/2, Altura-2*(Avance), 0);
    }

    /**
        Captura el numero con el que se construirá el
        primer número. La tecla 0 equivale a 10.
        @param Numero Tecla con un número del 0 al 9.
    */
    public void keyPressed(int Numero)
    {
        // Codes are compared with character constants, so only the numeric keys change the length.
        // Other keys leave it as it was and only repaint.
        switch(Numero)
        {
        // Key 0 stands for length 10.
        case '0': Longitud= 10; break;
        case '1': Longitud= 1; break;
        case '2': Longitud= 2; break;
        case '3': Longitud= 3; break;
        case '4': Longitud= 4; break;
        case '5': Longitud= 5; break;
        case '6': Longitud= 6; break;
        case '7': Longitud= 7; break;
        case '8': Longitud= 8; break;
        case '9': Longitud= 9; break;
        }
        repaint();
        // Forces the pending repaint to happen before returning, so the digit shows at once.
        serviceRepaints();
    }
}
